/*
 * Declares the Dagger Android subcomponent and its builder, which inject dependencies into an
 * AllMakesActivity instance.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.home.activities.AllMakesActivity;

public abstract class AllMakesActivityModule {

  public interface AllMakesActivitySubcomponent extends dagger.android.AndroidInjector<AllMakesActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<AllMakesActivity> {
    }
  }

}
