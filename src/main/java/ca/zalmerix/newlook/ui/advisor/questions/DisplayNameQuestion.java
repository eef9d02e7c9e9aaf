package ca.zalmerix.newlook.ui.advisor.questions;

import ca.zalmerix.newlook.base.MvpPresenter;
import ca.zalmerix.newlook.base.MvpView;

public interface DisplayNameQuestion {
  interface View extends MvpView {
    void showSummary(boolean isMale, int countryCode);
  }

  interface Actions extends MvpPresenter<View> {
    void saveDisplayName(String name);
  }
}
