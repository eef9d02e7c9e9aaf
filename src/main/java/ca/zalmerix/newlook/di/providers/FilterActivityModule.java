/*
 * Declares the Dagger Android subcomponent and its builder, which inject dependencies into a
 * FilterActivity.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.filter.FilterActivity;

public abstract class FilterActivityModule {

  public interface FilterActivitySubcomponent extends dagger.android.AndroidInjector<FilterActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<FilterActivity> {
    }
  }

}
