/*
 * Presenter for the face size question. On attach, it sends the view the male flag from the stored
 * gender, plus the logged-in user's saved face size as the recommendation, or null when no user is
 * logged in. A chosen size id is stored as a French or English label.
 */
package ca.zalmerix.newlook.ui.advisor.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.advisor.questions.SizeQuestion;

import java.util.Locale;

public class SizePresenter extends BasePresenter<SizeQuestion.View>
    implements SizeQuestion.Actions {
  private final SessionState store;
  private final SessionManager session;

  public SizePresenter(SessionManager session, SessionState store) {
    this.session = session;
    this.store = store;
  }

  private void updateRecommendation() {
    String gender = store.getStore().getGender();
    boolean isMale = gender.equals("Man") || gender.equals("Homme") ||
        gender.equals("Boy") || gender.equals("Garcon");

    String size;
    if(session.isLoggedIn()) {
      size = session.getUser().getFaceSize();
    } else {
      size = null;
    }

    getView().showRecommendation(isMale, size);
  }

  @Override
  public void selectSize(int id) {
    String size = "";
    // The language is read from the default locale when a size is chosen. Id 2 stores "Standard"
    // in both languages, id 4 under French gives "Très grand", and any id outside 1 to 4 stores an
    // empty string.
    boolean isFrench = Locale.getDefault().getLanguage().equals("fr");
    switch (id) {
      case 1:
        size = isFrench ? "Petit" : "Small";
        break;
      case 2:
        size = "Standard";
        break;
      case 3:
        size = isFrench ? "Grand" : "Large";
        break;
      case 4:
        size = isFrench ? "Très grand" :  "Extra-large";
        break;
    }
    store.getStore().setFaceSize(size);
  }

  @Override
  public void attachView(SizeQuestion.View view) {
    super.attachView(view);
    updateRecommendation();
  }
}
