package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.BaseView2;

public interface GenderQuestion {
  interface View2 extends BaseView2 {
    void showMale(boolean value);
  }

  interface Actions extends MvpPresenter<View2> {
    void selectAge(int id);
  }
}
