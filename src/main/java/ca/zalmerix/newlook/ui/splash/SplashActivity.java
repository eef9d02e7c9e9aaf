/*
 * Startup screen that routes the user. onCreate pads the window, runs the base setup and, only
 * when Google Play services are available, asks the presenter to check connectivity. The presenter
 * then calls back one of the navigate methods or the update prompt. Every navigate method except
 * navigateToUpdate finishes this activity, so the splash leaves the back stack.
 */
package ca.zalmerix.newlook.ui.splash;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.utils.DateUtils;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;
import ca.zalmerix.newlook.utils.viewsutils.ScreenUtils;

public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.View {

    //region fields
    Navigator navigator;
    //endregion

    //region private methods
    private boolean isPlayServicesAvailable(Activity activity) {
        // Only ConnectionResult.SUCCESS counts; any other result returns false, and the presenter
        // is then never asked to check connectivity.
        int availability = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity.getApplicationContext());
        return availability == ConnectionResult.SUCCESS;
    }
    //endregion

    //region BaseActivity
    @Override
    protected int getLayoutId() {
        return 0;
    }
    //endregion

    //region SplashContract.View
    @Override
    public void showUpdatePrompt() {
        // The positive button calls DateUtils.openAppStore with this app's own package name.
        DialogUtils.showDialog(
                this,
                getString(R.string.update_app_prompt_title),
                getString(R.string.update_app_prompt_description),
                getString(R.string.update_app_prompt_positive_btn_name), false,
                view -> DateUtils.openAppStore(SplashActivity.this, getPackageName())
        );
    }

    @Override
    public void navigateToHome() {
        navigator.openHome(this);
        finish();
    }

    @Override
    public void navigateToLogin() {
        navigator.navigateToLogin(this);
        finish();
    }

    @Override
    public void navigateToWelcome() {
        // Calls navigator.navigateHome, which differs from the openHome call made by
        // navigateToHome.
        navigator.navigateHome(this);
        finish();
    }

    @Override
    public void navigateToUpdate() {
        // Unlike the other routes, this one does not call finish, so the splash stays under the
        // update screen.
        navigator.navigateToUpdate(this);
    }
    //endregion

    //region lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bottom padding is set to the full screen height, and this is done before
        // super.onCreate runs.
        Point screenSize = ScreenUtils.getScreenSize(this);
        View root = getWindow().getDecorView().getRootView();
        root.setPadding(0, 0, 0, screenSize.y);
        super.onCreate(savedInstanceState);

        if (isPlayServicesAvailable(this)) {
            getPresenter().checkConnectivity();
        }
    }
    //endregion
}
