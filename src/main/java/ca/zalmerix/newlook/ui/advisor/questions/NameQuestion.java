/*
 * Contract pairing a view that is told whether the user is male with an action that records a
 * gender string.
 */
package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.MvpView;

public interface NameQuestion {
  interface View extends MvpView {
    void showMale(boolean value);
  }

  interface Actions extends MvpPresenter<View> {
    void selectGender(String gender);
  }
}
