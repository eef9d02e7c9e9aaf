/*
 * Presenter that shows a summary and records a style. When a view attaches, it reads the gender
 * and frame type already held in the shared session state and hands both to the view. A chosen
 * style is written back as the product class.
 */
package ca.zalmerix.newlook.ui.advisor.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.advisor.questions.DisplayNameQuestion;

public class DisplayNamePresenter extends BasePresenter<DisplayNameQuestion.View>
  implements DisplayNameQuestion.Actions {

  private final SessionState store;
  private final SessionManager session;

  public DisplayNamePresenter(SessionManager session, SessionState store) {
    this.session = session;
    this.store = store;
  }

  private void updateRecommendation() {
    String gender = store.getStore().getGender();
    // This is an exact, case-sensitive match on four labels, so any other stored value gives
    // false.
    boolean isMale = gender.equals("Man") || gender.equals("Homme") ||
        gender.equals("Boy") || gender.equals("Garcon");
    getView().showSummary(isMale, store.getStore().getFrameType());
  }

  @Override
  public void selectStyle(String style) {
    store.getStore().setProductClass(style);
  }

  @Override
  public void attachView(DisplayNameQuestion.View view) {
    super.attachView(view);
    updateRecommendation();
  }
}
