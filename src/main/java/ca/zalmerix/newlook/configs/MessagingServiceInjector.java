/*
 * Assigns the session manager, event bus and navigator to a FirebaseMessagingServiceConfig's
 * fields, with one static setter for each field. Session and eventBus must be set before the
 * service handles a message.
 */
package ca.zalmerix.newlook.configs;

import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class MessagingServiceInjector {


  public static void injectSession(
      FirebaseMessagingServiceConfig receiver, SessionManager session) {
    receiver.session = session;
  }

  public static void injectEventBus(
      FirebaseMessagingServiceConfig receiver, EventBus eventBus) {
    receiver.eventBus = eventBus;
  }

  public static void injectNavigator(
      FirebaseMessagingServiceConfig receiver, Navigator navigator) {
    receiver.navigator = navigator;
  }
}
