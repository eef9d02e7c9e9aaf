package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalAddressesFragment;

public abstract class LensRenewalAddressesFragmentComponent {

  public interface LensRenewalAddressesFragmentSubcomponent extends dagger.android.AndroidInjector<LensRenewalAddressesFragment> {

    abstract class LensRenewalAddressesFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LensRenewalAddressesFragment> {

    }
  }
}
