package ca.zalmerix.newlook.ui.advisor.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.advisor.questions.StyleQuestion;

public class StylePresenter extends BasePresenter<StyleQuestion.View>
  implements StyleQuestion.Actions {

  private final SessionState store;
  private final SessionManager session;

  public StylePresenter(SessionManager session, SessionState store) {
    this.session = session;
    this.store = store;
  }

  private void updateRecommendation() {
    String gender = store.getStore().getGender();
    boolean isMale = gender.equals("Man") || gender.equals("Homme") ||
        gender.equals("Boy") || gender.equals("Garcon");
    getView().showSummary(isMale, store.getStore().getFrameType());
  }

  @Override
  public void selectStyle(String style) {
    store.getStore().setProductClass(style);
  }

  @Override
  public void attachView(StyleQuestion.View view) {
    super.attachView(view);
    updateRecommendation();
  }
}
