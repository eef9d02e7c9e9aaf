package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.FaceSizeCompleterFragment;

public abstract class FaceSizeCompleterFragmentComponent {
    public interface FaceSizeCompleterFragmentSubcomponent extends dagger.android.AndroidInjector<FaceSizeCompleterFragment> {
        abstract class FaceSizeCompleterFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<FaceSizeCompleterFragment> {

        }
    }
}
