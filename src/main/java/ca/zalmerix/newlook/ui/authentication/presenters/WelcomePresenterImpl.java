/*
 * Tracks the welcome screen and, when it finishes, sets up the session and app state. attachView
 * records the view through AccountHelper right after the base attach. finishWelcome records
 * completion, creates the session component, starts a sync with false, and finally calls
 * initialize on the application instance, in that order.
 */
package ca.zalmerix.newlook.ui.authentication.presenters;

import ca.zalmerix.newlook.NewLookApplication;
import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.DataSyncScheduler;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.authentication.contracts.WelcomeContract.WelcomePresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.WelcomeContract.WelcomeView;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

public class WelcomePresenterImpl extends BasePresenter<WelcomeView>
    implements WelcomePresenter {

  private final SessionManager sessionManager;
  private final AccountHelper accountHelper;
  private final DataSyncScheduler loginStateStore;

  public WelcomePresenterImpl(SessionManager localSessionManager, AccountHelper localAccount,
      DataSyncScheduler localLoginState) {
    sessionManager = localSessionManager;
    accountHelper = localAccount;
    loginStateStore = localLoginState;
  }

  private void resetState() {
  }

  @Override
  public void attachView(WelcomeView view) {
    // The base attach runs first so the view is attached before tracking.
    super.attachView(view);
    accountHelper.trackWelcomeView();
    resetState();
  }

  @Override
  public void finishWelcome() {
    accountHelper.trackWelcomeDone();
    // Component creation precedes startSync and the application's initialize in this sequence.
    sessionManager.createComponent();
    loginStateStore.startSync(false);
    NewLookApplication.getInstance().initialize();
  }
}
