/*
 * Pairs the welcome presenter and view; the view needs nothing beyond MvpView, and finishWelcome
 * is the only call the presenter exposes.
 */
package ca.zalmerix.newlook.ui.authentication.contracts;

import ca.zalmerix.newlook.base.MvpView;
import ca.zalmerix.newlook.base.MvpPresenter;

public interface WelcomeContract {
  interface WelcomePresenter extends MvpPresenter<WelcomeView> {
    void finishWelcome();
  }

  interface WelcomeView extends MvpView {
  }
}
