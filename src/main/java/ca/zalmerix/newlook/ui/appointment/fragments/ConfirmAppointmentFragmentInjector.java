package ca.zalmerix.newlook.ui.appointment.fragments;

import ca.zalmerix.newlook.utils.helpers.Navigator;

/**
 * Helper class to Inject Fields
 */
public final class ConfirmAppointmentFragmentInjector {

  /**
   * Injects the navigator to this {@link ConfirmAppointmentFragment}.
   *
   * @param target Fragment to Inject To
   * @param navigator the navigator to inject
   */
  public static void injectData(ConfirmAppointmentFragment target, Navigator navigator) {
    target.formHelper = navigator;
  }
}
