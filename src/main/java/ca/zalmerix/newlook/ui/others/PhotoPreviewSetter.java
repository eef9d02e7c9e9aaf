/*
 * Stores the given SessionManager in the target PhotoPreviewActivity's userSession field, with no
 * null check.
 */
package ca.zalmerix.newlook.ui.others;

import ca.zalmerix.newlook.di.SessionManager;

public final class PhotoPreviewSetter {
  public static void setUserSession(PhotoPreviewActivity target, SessionManager instance) {
    target.userSession = instance;
  }
}
