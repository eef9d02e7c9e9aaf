package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.BaseView2;

public interface ShapeQuestion {
  interface View2 extends BaseView2 {
    void showRecommendation(boolean isMale, String selection);
  }

  interface Actions extends MvpPresenter<View2> {
    void selectShape(int id);
  }
}
