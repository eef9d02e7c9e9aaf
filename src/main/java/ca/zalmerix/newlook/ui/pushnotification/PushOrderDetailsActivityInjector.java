/*
 * Sets PushOrderDetailsActivity's package-visible navigator field from outside the class, for
 * dependency injection.
 */
package ca.zalmerix.newlook.ui.pushnotification;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class PushOrderDetailsActivityInjector {

    public static void injectNavigator(PushOrderDetailsActivity target, Navigator value) {
        target.navigator = value;
    }
}
