/*
 * Contract pairing a view that shows a recommended shape, which may be null, with an action that
 * selects a shape by id.
 */
package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.MvpView;

public interface ShapeQuestion {
  interface View extends MvpView {
    void showRecommendation(boolean isMale, String selection);
  }

  interface Actions extends MvpPresenter<View> {
    void selectShape(int id);
  }
}
