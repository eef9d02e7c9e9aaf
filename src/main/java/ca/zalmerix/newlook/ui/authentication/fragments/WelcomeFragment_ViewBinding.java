/*
 * Wires the welcome screen's three buttons to WelcomeFragment's click handlers and detaches them
 * on unbind. No fragment fields are assigned: each button is only looked up to receive a
 * debouncing click listener. The views are kept so unbind can remove those listeners. unbind may
 * run once; a second call throws.
 */
package ca.zalmerix.newlook.ui.authentication.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  private View signInView;
  private View signUpView;
  private View guestView;

  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the handler method, when the id is missing from source, so a
    // removed button fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_welcome_signin, "method 'onSignInClicked'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_welcome_signup, "method 'onSignUpClicked'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_welcome_guest, "method 'onGuestClicked'");
    guestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuestClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled directly, since there are no fragment fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its captured reference to the fragment.
    signInView.setOnClickListener(null);
    signInView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    guestView.setOnClickListener(null);
    guestView = null;
  }
}
