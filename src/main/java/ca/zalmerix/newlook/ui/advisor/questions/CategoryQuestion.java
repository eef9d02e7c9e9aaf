package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.BaseView2;

public interface CategoryQuestion {
  interface View2 extends BaseView2 {

  }

  interface Actions extends MvpPresenter<View2> {
    void selectDefault();
  }
}
