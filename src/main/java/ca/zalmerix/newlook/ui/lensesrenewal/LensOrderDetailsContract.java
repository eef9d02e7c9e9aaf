/*
 * Declares the Dagger Android injector for LensOrderDetailsFragment, with the nested abstract
 * Builder that Dagger implements to create it.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensOrderDetailsFragment;

public abstract class LensOrderDetailsContract {

  public interface LensOrderDetailsPresenter extends dagger.android.AndroidInjector<LensOrderDetailsFragment> {

    abstract class LensOrderDetailsPresenterImpl extends dagger.android.AndroidInjector.Builder<LensOrderDetailsFragment> {

    }
  }
}
