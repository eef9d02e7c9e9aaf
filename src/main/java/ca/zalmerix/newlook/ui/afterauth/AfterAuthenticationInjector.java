/*
 * Writes the given Navigator into the activity's package-visible field, which finishOnboarding
 * later uses.
 */
package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class AfterAuthenticationInjector {
    public static void injectNavigator(AfterAuthenticationActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
