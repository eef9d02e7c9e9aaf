/*
 * Supplies FilterActivity's navigator by writing its package-private field directly.
 */
package ca.zalmerix.newlook.ui.filter;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class FilterActivityInjector {

    public static void inject(FilterActivity target, Navigator navigator) {
        target.navigator = navigator;
    }

}
