/*
 * Nests a Dagger AndroidInjector for FaceSizeCompleterFragment and an abstract
 * AndroidInjector.Builder for it, so Dagger can inject that fragment's members.
 */
package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.FaceSizeCompleterFragment;

public abstract class FaceSizeMvp {
    public interface Presenter extends dagger.android.AndroidInjector<FaceSizeCompleterFragment> {
        abstract class PresenterBase extends dagger.android.AndroidInjector.Builder<FaceSizeCompleterFragment> {

        }
    }
}
