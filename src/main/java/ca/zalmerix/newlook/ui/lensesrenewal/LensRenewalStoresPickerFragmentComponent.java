package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalStoresPickerFragment;

public abstract class LensRenewalStoresPickerFragmentComponent {

  public interface LensRenewalStoresPickerFragmentSubcomponent extends dagger.android.AndroidInjector<LensRenewalStoresPickerFragment> {

    abstract class LensRenewalStoresPickerFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LensRenewalStoresPickerFragment> {

    }
  }
}
