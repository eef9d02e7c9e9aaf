package ca.zalmerix.newlook.ui.afterauth;

import ca.zalmerix.newlook.ui.afterauth.fragments.WelcomeFirstScreenFragment;

public abstract class WelcomeMvp {
    public interface Presenter extends b.a.b_2<WelcomeFirstScreenFragment> {
        abstract class PresenterBase extends b.a.b_2.a_2<WelcomeFirstScreenFragment> {

        }
    }
}
