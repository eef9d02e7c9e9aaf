package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.FramesTypePickerFragment;

public abstract class FramesTypePickerFragmentComponent {

    public interface FramesTypePickerFragmentSubcomponent extends dagger.android.AndroidInjector<FramesTypePickerFragment> {

        abstract class FramesTypePickerFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<FramesTypePickerFragment> {
        }
    }
}
