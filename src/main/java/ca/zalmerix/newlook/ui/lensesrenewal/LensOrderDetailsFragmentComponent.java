package ca.zalmerix.newlook.ui.lensesrenewal;

import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensOrderDetailsFragment;

public abstract class LensOrderDetailsFragmentComponent {

  public interface LensOrderDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<LensOrderDetailsFragment> {

    abstract class LensOrderDetailsFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LensOrderDetailsFragment> {

    }
  }
}
