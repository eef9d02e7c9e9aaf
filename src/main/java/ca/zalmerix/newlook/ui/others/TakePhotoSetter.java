/*
 * Stores the given SessionManager in the target TakePhotoActivity's session field, with no null
 * check.
 */
package ca.zalmerix.newlook.ui.others;

import ca.zalmerix.newlook.di.SessionManager;

public final class TakePhotoSetter {
  public static void setSession(TakePhotoActivity target, SessionManager instance) {
    target.session = instance;
  }
}
