package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalQuantityPickerFragment;

public abstract class LensRenewalQuantityPickerFragmentComponent {

  public interface LensRenewalQuantityPickerFragmentSubcomponent extends dagger.android.AndroidInjector<LensRenewalQuantityPickerFragment> {

    abstract class LensRenewalQuantityPickerFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LensRenewalQuantityPickerFragment> {

    }
  }
}
