/*
 * Declares the Dagger Android subcomponent and its builder, which inject a HomeActivity.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.home.HomeActivity;

public abstract class HomeActivityModule {

  public interface HomeActivitySubcomponent extends dagger.android.AndroidInjector<HomeActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<HomeActivity> {
    }
  }

}
