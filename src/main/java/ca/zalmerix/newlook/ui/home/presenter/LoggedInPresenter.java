/*
 * Answers the confirm screen's isConfirmed query with the session's login state, keeping no state
 * of its own and making no repository calls.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.contract.ConfirmContract;

public class LoggedInPresenter extends BasePresenter<ConfirmContract.ConfirmView>
        implements ConfirmContract.ConfirmPresenter {

    private final SessionManager session;

    public LoggedInPresenter(SessionManager session) {
        this.session = session;
    }

    @Override
    public boolean isConfirmed() {
        return this.session.isLoggedIn();
    }
}
