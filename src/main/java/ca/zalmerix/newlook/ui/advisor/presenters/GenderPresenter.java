/*
 * Presenter that tells its view whether the stored gender is male as soon as the view attaches. It
 * also records the chosen frame type in the shared session state, where DisplayNamePresenter reads
 * it back for its summary.
 */
package ca.zalmerix.newlook.ui.advisor.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.advisor.questions.GenderQuestion;

public class GenderPresenter extends BasePresenter<GenderQuestion.View>
  implements GenderQuestion.Actions {
  private final SessionState store;
  private final SessionManager session;

  public GenderPresenter(SessionState store, SessionManager session) {
    this.store = store;
    this.session = session;
  }

  private void updateMaleFlag() {
    String gender = store.getStore().getGender();
    boolean isMale = gender.equals("Man") || gender.equals("Homme") ||
        gender.equals("Boy") || gender.equals("Garcon");
    getView().showMale(isMale);
  }

  @Override
  public void selectFrameType(int id) {
    // The id is stored as given, with no range check.
    store.getStore().setFrameType(id);
  }

  @Override
  public void attachView(GenderQuestion.View view) {
    super.attachView(view);
    updateMaleFlag();
  }

}
