/*
 * Nests a Dagger AndroidInjector for WelcomeFirstScreenFragment and an abstract
 * AndroidInjector.Builder for it, so Dagger can inject that fragment's members.
 */
package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.WelcomeFirstScreenFragment;

public abstract class WelcomeMvp {
    public interface Presenter extends dagger.android.AndroidInjector<WelcomeFirstScreenFragment> {
        abstract class PresenterBase extends dagger.android.AndroidInjector.Builder<WelcomeFirstScreenFragment> {

        }
    }
}
