/*
 * Declares the Dagger Android subcomponent and its builder, which inject dependencies into an
 * AdvisorActivity.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.advisor.AdvisorActivity;

public abstract class AdvisorActivityModule {

  public interface AdvisorActivitySubcomponent extends dagger.android.AndroidInjector<AdvisorActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<AdvisorActivity> {
    }
  }

}
