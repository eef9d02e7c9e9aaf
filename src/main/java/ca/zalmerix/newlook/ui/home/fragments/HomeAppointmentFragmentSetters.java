/*
 * Static setters that assign an OrderController to flowNavigator and a Navigator to navigator on a
 * HomeAppointmentFragment, each replacing any earlier value.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class HomeAppointmentFragmentSetters {

    public static void injectFlowNavigator(HomeAppointmentFragment target, OrderController object) {
        target.flowNavigator = object;
    }

    public static void injectNavigator(HomeAppointmentFragment target, Navigator object) {
        target.navigator = object;
    }
}
