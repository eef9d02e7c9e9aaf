/*
 * Contract pairing a view that shows a summary from the male flag and the frame type with an
 * action that records a style.
 */
package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.MvpView;

public interface DisplayNameQuestion {
  interface View extends MvpView {
    void showSummary(boolean isMale, int frameType);
  }

  interface Actions extends MvpPresenter<View> {
    void selectStyle(String style);
  }
}
