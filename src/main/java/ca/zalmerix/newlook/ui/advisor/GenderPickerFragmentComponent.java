package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.GenderPickerFragment;

public abstract class GenderPickerFragmentComponent {

    public interface GenderPickerFragmentSubcomponent extends dagger.android.AndroidInjector<GenderPickerFragment> {

        abstract class GenderPickerFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<GenderPickerFragment> {
        }
    }
}
