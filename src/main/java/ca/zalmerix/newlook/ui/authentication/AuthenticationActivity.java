/*
 * Hosts the welcome, sign-in, sign-up and password-reset screens in one frame. Static factories
 * build intents whose extras decide which fragment appears first. Back and up navigation pop
 * fragments while more than one entry is on the back stack and otherwise close the activity.
 * Fragments reach the activity through the listener interfaces it implements: navigateNext and
 * setupToolbar.
 */
package ca.zalmerix.newlook.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.authentication.contracts.AuthenticationPresenter;
import ca.zalmerix.newlook.ui.authentication.contracts.AuthenticationView;
import ca.zalmerix.newlook.ui.authentication.fragments.ResetPasswordFragment;
import ca.zalmerix.newlook.ui.authentication.fragments.SignInFragment;
import ca.zalmerix.newlook.ui.authentication.fragments.SignUpFragment;
import ca.zalmerix.newlook.ui.authentication.fragments.WelcomeFragment;

public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationView,
    ResetPasswordFragment.ResetPasswordListener, SignInFragment.SignInListener, SignUpFragment.SignUpInteractor {

  @BindView(R.id.authentication_frame) FrameLayout authenticationFrame;
  @BindView(R.id.auth_container) CoordinatorLayout authContainer;

  /**
   * An intent with no extras opens the welcome screen.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, AuthenticationActivity.class);
  }

  /**
   * Only the presence of the key is checked; the boolean value itself is never read.
   */
  public static Intent createLoginIntent(Context context) {
    Intent intent = new Intent(context, AuthenticationActivity.class);
    intent.putExtra("login", true);
    return intent;
  }

  public static Intent createSignUpIntent(Context context) {
    Intent intent = new Intent(context, AuthenticationActivity.class);
    intent.putExtra("signup", true);
    return intent;
  }

  /**
   * NEW_TASK with CLEAR_TASK removes the rest of the task, so this activity becomes its only
   * screen and back cannot return to earlier activities.
   */
  public static Intent createClearTopIntent(Context context) {
    Intent i = new Intent(context, AuthenticationActivity.class);
    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return i;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_authentication;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showInitialFragment();
  }

  /**
   * "login" is checked first, so it wins if both keys are set. No extras, or extras with neither
   * key, both fall back to the welcome fragment.
   */
  private void showInitialFragment() {
    Bundle extras = getIntent().getExtras();
    BaseFragment baseFragment;

    if (extras != null) {
      if (extras.containsKey("login")) {
        baseFragment = SignInFragment.newInstance();
      } else if (extras.containsKey("signup")) {
        baseFragment = SignUpFragment.newInstance();
      } else {
        baseFragment = WelcomeFragment.newInstance();
      }
    } else {
      baseFragment = WelcomeFragment.newInstance();
    }

    replaceFragment(baseFragment, R.id.authentication_frame, true);
  }

  /**
   * Ends the whole authentication flow and returns to whatever started this activity.
   */
  @Override public void navigateNext() {
    finish();
  }

  /**
   * Shows the up arrow and hides the title on the toolbar a fragment supplies; the null check
   * skips this if no action bar was set.
   */
  @Override public void setupToolbar(Toolbar toolbar) {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
  }

  /**
   * Sends the up arrow through the same back logic, and still lets the superclass see the item.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * With two entries it pops back to the first; with one or none it finishes instead of popping.
   */
  @Override public void onBackPressed() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      getSupportFragmentManager().popBackStack();
    } else {
      finish();
    }
  }
}
