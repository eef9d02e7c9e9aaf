/*
 * Nests a Dagger AndroidInjector for CompleteMissingFieldsFragment and an abstract
 * AndroidInjector.Builder for it, so Dagger can inject that fragment's members.
 */
package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.CompleteMissingFieldsFragment;

public abstract class CompleteMissingFieldsMvp {
    public interface Presenter extends dagger.android.AndroidInjector<CompleteMissingFieldsFragment> {
        abstract class PresenterBase extends dagger.android.AndroidInjector.Builder<CompleteMissingFieldsFragment> {

        }
    }
}
