package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.home.activities.AllMakesActivity;

public abstract class AllMakesActivityModule {

  public interface AllMakesActivitySubcomponent extends b.a.b_2<AllMakesActivity> {
    abstract class Builder extends b.a.b_2.a_2<AllMakesActivity> {
    }
  }

}
