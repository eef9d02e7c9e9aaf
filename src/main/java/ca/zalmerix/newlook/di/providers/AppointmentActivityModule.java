package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.appointment.AppointmentActivity;

public abstract class AppointmentActivityModule {

  public interface AppointmentActivitySubcomponent extends b.a.b_2<AppointmentActivity> {
    abstract class Builder extends b.a.b_2.a_2<AppointmentActivity> {
    }
  }

}
