/*
 * Static setters that fill SelectionsFragment's fields directly, one per dependency; each assigns
 * a distinct field, so the order of calls does not matter.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import ca.zalmerix.newlook.utils.helpers.FrameChecker;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class SelectionsFragmentInjector {
  public static void injectNavigator(
      SelectionsFragment instance,
      Navigator navigator
  ) {
    instance.navigator = navigator;
  }

  public static void injectRemovalChecker(
      SelectionsFragment instance,
      FrameChecker removalChecker
  ) {
    instance.removalChecker = removalChecker;
  }
}
