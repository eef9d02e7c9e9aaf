/*
 * Dagger Android subcomponent that injects LensRenewalStoresPickerFragment; the nested abstract
 * class is the Builder Dagger implements to create the injector.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalStoresPickerFragment;

public abstract class LensRenewalStoresPickerContract {

  public interface LensRenewalStoresPickerPresenter extends dagger.android.AndroidInjector<LensRenewalStoresPickerFragment> {

    abstract class LensRenewalStoresPickerPresenterImpl extends dagger.android.AndroidInjector.Builder<LensRenewalStoresPickerFragment> {

    }
  }
}
