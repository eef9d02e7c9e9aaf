package ca.zalmerix.newlook.ui.authentication.contracts;

import ca.zalmerix.newlook.base.BaseView2;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface WelcomeContract {
  interface WelcomePresenter extends MvpPresenter<WelcomeView> {
    void finishWelcome();
  }

  interface WelcomeView extends BaseView2 {
  }
}
