/*
 * Declares the Dagger Android injector for LensRenewalQuantityPickerFragment, together with the
 * nested abstract Builder that Dagger implements to produce it.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalQuantityPickerFragment;

public abstract class LensRenewalQuantityPickerContract {

  public interface LensRenewalQuantityPickerPresenter extends dagger.android.AndroidInjector<LensRenewalQuantityPickerFragment> {

    abstract class LensRenewalQuantityPickerPresenterImpl extends dagger.android.AndroidInjector.Builder<LensRenewalQuantityPickerFragment> {

    }
  }
}
