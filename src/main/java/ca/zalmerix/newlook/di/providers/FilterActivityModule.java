package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.filter.FilterActivity;

public abstract class FilterActivityModule {

  public interface FilterActivitySubcomponent extends b.a.b_2<FilterActivity> {
    abstract class Builder extends b.a.b_2.a_2<FilterActivity> {
    }
  }

}
