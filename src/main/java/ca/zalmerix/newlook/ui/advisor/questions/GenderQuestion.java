/*
 * Contract pairing a view that is told whether the user is male with an action that records a
 * frame type id.
 */
package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.MvpView;

public interface GenderQuestion {
  interface View extends MvpView {
    void showMale(boolean value);
  }

  interface Actions extends MvpPresenter<View> {
    void selectFrameType(int id);
  }
}
