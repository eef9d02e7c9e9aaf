package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.home.HomeActivity;

public abstract class HomeActivityModule {

  public interface HomeActivitySubcomponent extends b.a.b_2<HomeActivity> {
    abstract class Builder extends b.a.b_2.a_2<HomeActivity> {
    }
  }

}
