package ca.zalmerix.newlook.ui.splash;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class SplashActivityInjector {

    /**
     * Sets the navigator field that every splash route uses. It must be set before the presenter
     * delivers a route.
     */
    public static void injectNavigator(SplashActivity target, Navigator value) {
        target.navigator = value;
    }
}
