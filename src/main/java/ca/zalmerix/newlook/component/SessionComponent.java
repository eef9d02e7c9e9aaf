/*
 * Declares one injection target, SessionManager, and a nested Builder whose build returns the
 * component.
 */
package ca.zalmerix.newlook.component;

import ca.zalmerix.newlook.di.SessionManager;

public interface SessionComponent {

    void inject(SessionManager sessionManager);

    interface Builder {
        SessionComponent build();
    }
}
