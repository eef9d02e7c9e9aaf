/*
 * Presenter that records the chosen gender as the sex in the shared session state. On attach, it
 * tells the view whether the logged-in user is male.
 */
package ca.zalmerix.newlook.ui.advisor.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.advisor.questions.NameQuestion;

public class NamePresenter extends BasePresenter<NameQuestion.View>
  implements NameQuestion.Actions {
  private final SessionState store;
  private final SessionManager session;

  public NamePresenter(SessionState store, SessionManager session) {
    this.store = store;
    this.session = session;
  }

  @Override
  public void attachView(NameQuestion.View view) {
    super.attachView(view);
    // With no logged-in user, showMale is not called at all. A user gender code of 1 means male,
    // and any other code gives false.
    if(session.isLoggedIn()) {
      getView().showMale(session.getUser().getGender() == 1);
    }
  }

  @Override
  public void selectGender(String gender) {
    store.getStore().setSex(gender);
  }
}
