/*
 * Connects AuthenticationActivity's frame and coordinator fields to their views by id through
 * ButterKnife, and clears them in unbind().
 */
package ca.zalmerix.newlook.ui.authentication;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or is not of the requested type, naming the field in the
    // message.
    target.authenticationFrame = Utils.findRequiredViewAsType(source, R.id.authentication_frame, "field 'authenticationFrame'", FrameLayout.class);
    target.authContainer = Utils.findRequiredViewAsType(source, R.id.auth_container, "field 'authContainer'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationFrame = null;
    target.authContainer = null;
  }
}
