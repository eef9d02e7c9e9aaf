/*
 * Presenter for the face shape question. On attach, it sends the view the male flag derived from
 * the stored gender, plus the logged-in user's saved face shape as the recommendation, or null
 * when no user is logged in. A chosen shape id is stored as a French or English name.
 */
package ca.zalmerix.newlook.ui.advisor.presenters;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.advisor.questions.ShapeQuestion;

import java.util.Locale;

public class ShapePresenter extends BasePresenter<ShapeQuestion.View>
    implements ShapeQuestion.Actions {

  private final SessionState store;
  private final SessionManager session;

  public ShapePresenter(SessionManager session, SessionState store) {
    this.session = session;
    this.store = store;
  }

  private void updateRecommendation() {
    String gender = store.getStore().getGender();
    boolean isMale = gender.equals("Man") || gender.equals("Homme") ||
        gender.equals("Boy") || gender.equals("Garcon");

    String shape;
    if(session.isLoggedIn()) {
      shape = session.getUser().getFaceShape();
    } else {
      shape = null;
    }

    getView().showRecommendation(isMale, shape);
  }

  @Override
  public void selectShape(int id) {
    String shape = "";
    // The language is read from the default locale at the moment of selection. For example, id 3
    // stores "Rond" under a French locale and "Round" under any other, and ids outside 1 to 4
    // store an empty string.
    boolean isFrench = Locale.getDefault().getLanguage().equals("fr");
    switch (id) {
      case 1:
        shape = isFrench ? "Carré" : "Square";
        break;
      case 2:
        shape = isFrench ? "Ovale" : "Oval";
        break;
      case 3:
        shape = isFrench ? "Rond" : "Round";
        break;
      case 4:
        shape = isFrench ? "Triangulaire" : "Triangular";
        break;
    }
    store.getStore().setFaceShape(shape);
  }

  @Override
  public void attachView(ShapeQuestion.View view) {
    super.attachView(view);
    updateRecommendation();
  }
}
