/*
 * Dagger Android subcomponent for LensRenewalCreditCardFragment: the interface injects the
 * fragment and the nested abstract class is the Builder Dagger fills in.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalCreditCardFragment;

public abstract class LensRenewalCreditCardContract {

  public interface LensRenewalCreditCardPresenter extends dagger.android.AndroidInjector<LensRenewalCreditCardFragment> {

    abstract class LensRenewalCreditCardPresenterImpl extends dagger.android.AndroidInjector.Builder<LensRenewalCreditCardFragment> {

    }
  }
}
