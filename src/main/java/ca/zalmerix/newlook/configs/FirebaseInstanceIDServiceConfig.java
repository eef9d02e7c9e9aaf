/*
 * Subclasses the Firebase instance ID service and does nothing when the token refreshes.
 */
package ca.zalmerix.newlook.configs;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseInstanceIDServiceConfig extends FirebaseInstanceIdService {

  @Override
  public void onTokenRefresh() {
  }

}
