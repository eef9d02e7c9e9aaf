/*
 * Hosts the post-sign-in onboarding screens in one frame and swaps fragments as its presenter
 * decides which step the profile still needs. After each profile load the presenter calls
 * showCompleteMissingFields, showWelcome or finishOnboarding. The fragments report back through
 * their interactor callbacks, and proceed makes the presenter reload the profile so the next step
 * is picked.
 */
package ca.zalmerix.newlook.ui.afterauth;

import android.content.Context;
import android.content.Intent;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.ui.afterauth.contract.AfterAuthenticationContract;
import ca.zalmerix.newlook.ui.afterauth.fragments.CompleteMissingFieldsFragment;
import ca.zalmerix.newlook.ui.afterauth.fragments.FaceSizeCompleterFragment;
import ca.zalmerix.newlook.ui.afterauth.fragments.WelcomeFirstScreenFragment;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public class AfterAuthenticationActivity extends BaseActivity<AfterAuthenticationContract.Presenter>
        implements AfterAuthenticationContract.View, CompleteMissingFieldsFragment.CompleteFieldsInteractor,
        FaceSizeCompleterFragment.FaceSizeInteractor, WelcomeFirstScreenFragment.WelcomeInteractor {

    /**
     * Set from outside by AfterAuthenticationInjector, which must run first because
     * finishOnboarding dereferences it.
     */
    Navigator navigator;

    public static Intent createIntent(Context context) {
        return new Intent(context, AfterAuthenticationActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_auth;
    }

    @Override
    public void showCompleteMissingFields() {
        replaceFragment(CompleteMissingFieldsFragment.newInstance(), R.id.after_authentication_frame, false);
    }

    @Override
    public void proceed() {
        // Runs the profile check again rather than navigating directly, so the next screen follows
        // from what was saved.
        getPresenter().loadState();
    }

    @Override
    public void finishOnboarding() {
        navigator.openHome(this);
    }

    @Override
    public void showWelcome() {
        replaceFragment(WelcomeFirstScreenFragment.newInstance(), R.id.after_authentication_frame, false);
    }
}
