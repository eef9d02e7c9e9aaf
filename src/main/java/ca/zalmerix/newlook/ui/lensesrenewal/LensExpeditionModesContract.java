/*
 * Dagger Android subcomponent for LensExpeditionModesFragment: the interface injects the fragment
 * and the nested abstract class is its Builder.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensExpeditionModesFragment;

public abstract class LensExpeditionModesContract {

  public interface LensExpeditionModesPresenter extends dagger.android.AndroidInjector<LensExpeditionModesFragment> {

    abstract class LensExpeditionModesPresenterImpl extends dagger.android.AndroidInjector.Builder<LensExpeditionModesFragment> {

    }
  }
}
