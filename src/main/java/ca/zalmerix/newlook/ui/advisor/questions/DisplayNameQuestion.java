package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.BaseView2;

public interface DisplayNameQuestion {
  interface View2 extends BaseView2 {
    void showSummary(boolean isMale, int countryCode);
  }

  interface Actions extends MvpPresenter<View2> {
    void saveDisplayName(String name);
  }
}
