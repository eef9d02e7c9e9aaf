/*
 * Declares the Dagger Android injector for LensRenewalConfirmationFragment, whose nested abstract
 * Builder Dagger implements to create each injector instance.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalConfirmationFragment;

public abstract class LensRenewalConfirmationContract {

  public interface LensRenewalConfirmationPresenter extends dagger.android.AndroidInjector<LensRenewalConfirmationFragment> {

    abstract class LensRenewalConfirmationPresenterImpl extends dagger.android.AndroidInjector.Builder<LensRenewalConfirmationFragment> {

    }
  }
}
