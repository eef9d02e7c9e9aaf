package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalConfirmationFragment;

public abstract class LensRenewalConfirmationFragmentComponent {

  public interface LensRenewalConfirmationFragmentSubcomponent extends dagger.android.AndroidInjector<LensRenewalConfirmationFragment> {

    abstract class LensRenewalConfirmationFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LensRenewalConfirmationFragment> {

    }
  }
}
