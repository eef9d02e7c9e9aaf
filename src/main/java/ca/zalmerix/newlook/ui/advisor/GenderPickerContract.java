/*
 * Declares a Dagger Android injector for the gender picker fragment, with a nested abstract
 * builder used to create it.
 */
package ca.zalmerix.newlook.ui.advisor;

import ca.zalmerix.newlook.ui.advisor.fragments.GenderPickerFragment;

public abstract class GenderPickerContract {

    public interface GenderPickerView extends dagger.android.AndroidInjector<GenderPickerFragment> {

        abstract class GenderPresenter extends dagger.android.AndroidInjector.Builder<GenderPickerFragment> {
        }
    }
}
