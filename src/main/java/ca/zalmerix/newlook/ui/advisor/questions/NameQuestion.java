package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.BaseView2;

public interface NameQuestion {
  interface View2 extends BaseView2 {
    void showFlag(boolean value);
  }

  interface Actions extends MvpPresenter<View2> {
    void selectName(String name);
  }
}
