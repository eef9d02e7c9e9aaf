/*
 * Declares one injection target, SignUpPresenter, and a nested Builder whose build returns the
 * component.
 */
package ca.zalmerix.newlook.component;

import ca.zalmerix.newlook.di.SignUpPresenter;

public interface ServiceComponent {

    void inject(SignUpPresenter signUpPresenter);

    interface Builder {
        ServiceComponent build();
    }
}
