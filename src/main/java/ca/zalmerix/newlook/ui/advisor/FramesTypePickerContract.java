/*
 * Declares a Dagger Android injector for the frame type picker fragment, with a nested abstract
 * builder used to create it.
 */
package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.FramesTypePickerFragment;

public abstract class FramesTypePickerContract {

    public interface FramesTypePickerView extends dagger.android.AndroidInjector<FramesTypePickerFragment> {

        abstract class FramesTypePresenter extends dagger.android.AndroidInjector.Builder<FramesTypePickerFragment> {
        }
    }
}
