/*
 * Declares the Dagger Android subcomponent and its builder, which inject dependencies into an
 * AppointmentActivity instance.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.appointment.AppointmentActivity;

public abstract class AppointmentActivityModule {

  public interface AppointmentActivitySubcomponent extends dagger.android.AndroidInjector<AppointmentActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<AppointmentActivity> {
    }
  }

}
