/*
 * Assigns the navigator the advisor activity needs before proceedToNextStep can run.
 */
package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class AdvisorActivityInjector {
    public static void setNavigator(AdvisorActivity instance, Navigator field) {
        instance.navigator = field;
    }
}
