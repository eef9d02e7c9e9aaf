/*
 * Declares the Dagger Android subcomponent and its builder, which inject dependencies into a
 * LensOrderRenewalActivity instance.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.lensesrenewal.LensOrderRenewalActivity;

public abstract class LensOrderRenewalActivityModule {

  public interface LensOrderRenewalActivitySubcomponent extends dagger.android.AndroidInjector<LensOrderRenewalActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<LensOrderRenewalActivity> {
    }
  }

}
