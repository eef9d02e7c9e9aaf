package ca.zalmerix.newlook.ui.appointment.fragments;

import ca.zalmerix.newlook.di.OrderController;

/**
 * Helper class to Inject Fields
 */
public final class AppointmentFragmentInjector {

  /**
   * Injects the navigator to this {@link AppointmentFragment}.
   *
   * @param target Fragment to Inject To
   * @param navigator the navigator to inject
   */
  public static void injectData(AppointmentFragment target, OrderController navigator) {
    // Writes the field directly, so the field must stay visible to this package. Call this before
    // the fragment reads its navigator.
    target.navigator = navigator;
  }
}
