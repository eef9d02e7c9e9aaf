package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensExpeditionModesFragment;

public abstract class LensExpeditionModesFragmentComponent {

  public interface LensExpeditionModesFragmentSubcomponent extends dagger.android.AndroidInjector<LensExpeditionModesFragment> {

    abstract class LensExpeditionModesFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LensExpeditionModesFragment> {

    }
  }
}
