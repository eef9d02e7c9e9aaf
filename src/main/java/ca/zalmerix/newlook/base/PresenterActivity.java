/*
 * Activity base for screens that need a logged-in session. After BaseActivity.onCreate it finishes
 * when dataManager reports no login. On an authentication error it shows a dialog whose action
 * logs out, opens the login screen and finishes this activity.
 */
package ca.zalmerix.newlook.base;

import android.os.Bundle;

import dagger.android.AndroidInjection;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

public abstract class PresenterActivity<T extends MvpPresenter> extends BaseActivity<T> {

    Navigator navigator;

    SessionManager dataManager;

    @Override
    protected void injectDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    public void showAuthError() {
        DialogUtils.showDialog(this, getString(R.string.end_of_session),
                getResources().getString(R.string.action_deconnexion), () -> {
                    dataManager.logout();
                    navigator.navigateToLogin(this);
                    finish();
                });
    }

    /**
     * Logs out and closes this screen without opening the login screen.
     */
    protected void logoutAndFinish() {
        dataManager.logout();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs injection, so dataManager is set before isLoggedIn; a screen that
        // finishes still completes onCreate, including presenter attachment.
        super.onCreate(savedInstanceState);
        if (!dataManager.isLoggedIn()) {
            finishScreen();
        }
    }
}
