/*
 * Declares a Dagger Android injector for the frame style picker fragment, with a nested abstract
 * builder used to create it.
 */
package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.StyleFramesPickerFragment;

public abstract class StyleFramesPickerContract {

    public interface StyleFramesPickerView extends dagger.android.AndroidInjector<StyleFramesPickerFragment> {

        abstract class StyleFramesPresenter extends dagger.android.AndroidInjector.Builder<StyleFramesPickerFragment> {
        }
    }
}
