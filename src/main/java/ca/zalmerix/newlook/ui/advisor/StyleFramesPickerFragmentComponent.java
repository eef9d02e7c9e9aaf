package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.StyleFramesPickerFragment;

public abstract class StyleFramesPickerFragmentComponent {

    public interface StyleFramesPickerFragmentSubcomponent extends dagger.android.AndroidInjector<StyleFramesPickerFragment> {

        abstract class StyleFramesPickerFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<StyleFramesPickerFragment> {
        }
    }
}
