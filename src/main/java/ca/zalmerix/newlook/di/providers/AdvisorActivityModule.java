package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.advisor.AdvisorActivity;

public abstract class AdvisorActivityModule {

  public interface AdvisorActivitySubcomponent extends b.a.b_2<AdvisorActivity> {
    abstract class Builder extends b.a.b_2.a_2<AdvisorActivity> {
    }
  }

}
