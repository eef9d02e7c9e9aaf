/*
 * Declares a Dagger Android injector for the face size picker fragment, with a nested abstract
 * builder used to create it.
 */
package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.FaceSizePickerFragment;

public abstract class FaceSizePickerContract {

    public interface FaceSizePickerView extends dagger.android.AndroidInjector<FaceSizePickerFragment> {

        abstract class FaceSizePresenter extends dagger.android.AndroidInjector.Builder<FaceSizePickerFragment> {
        }
    }
}
