package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.WelcomeFirstScreenFragment;

public abstract class WelcomeFirstScreenFragmentComponent {
    public interface WelcomeFirstScreenFragmentSubcomponent extends dagger.android.AndroidInjector<WelcomeFirstScreenFragment> {
        abstract class WelcomeFirstScreenFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<WelcomeFirstScreenFragment> {

        }
    }
}
