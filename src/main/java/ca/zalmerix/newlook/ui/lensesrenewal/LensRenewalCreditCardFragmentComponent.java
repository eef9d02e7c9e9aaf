package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalCreditCardFragment;

public abstract class LensRenewalCreditCardFragmentComponent {

  public interface LensRenewalCreditCardFragmentSubcomponent extends dagger.android.AndroidInjector<LensRenewalCreditCardFragment> {

    abstract class LensRenewalCreditCardFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LensRenewalCreditCardFragment> {

    }
  }
}
