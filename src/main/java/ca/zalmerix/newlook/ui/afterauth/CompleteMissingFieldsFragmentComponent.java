package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.CompleteMissingFieldsFragment;

public abstract class CompleteMissingFieldsFragmentComponent {
    public interface CompleteMissingFieldsFragmentSubcomponent extends dagger.android.AndroidInjector<CompleteMissingFieldsFragment> {
        abstract class CompleteMissingFieldsFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<CompleteMissingFieldsFragment> {

        }
    }
}
