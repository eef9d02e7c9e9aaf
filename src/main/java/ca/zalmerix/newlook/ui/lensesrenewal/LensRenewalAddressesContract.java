/*
 * Dagger Android subcomponent that injects LensRenewalAddressesFragment; Dagger implements the
 * nested abstract Builder to build each injector.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalAddressesFragment;

public abstract class LensRenewalAddressesContract {

  public interface LensRenewalAddressesPresenter extends dagger.android.AndroidInjector<LensRenewalAddressesFragment> {

    abstract class LensRenewalAddressesPresenterImpl extends dagger.android.AndroidInjector.Builder<LensRenewalAddressesFragment> {

    }
  }
}
