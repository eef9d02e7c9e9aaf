package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.FaceSizePickerFragment;

public abstract class FaceSizePickerFragmentComponent {

    public interface FaceSizePickerFragmentSubcomponent extends dagger.android.AndroidInjector<FaceSizePickerFragment> {

        abstract class FaceSizePickerFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<FaceSizePickerFragment> {
        }
    }
}
