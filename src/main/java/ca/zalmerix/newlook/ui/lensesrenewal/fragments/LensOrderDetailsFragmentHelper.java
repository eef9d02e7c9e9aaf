/*
 * Lets code in the same package inject a Navigator into a LensOrderDetailsFragment by writing its
 * renewalChecker field directly.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class LensOrderDetailsFragmentHelper {

    public static void setDetails(final LensOrderDetailsFragment fragment,
                                  final Navigator renewalChecker) {
        fragment.renewalChecker = renewalChecker;
    }
}
