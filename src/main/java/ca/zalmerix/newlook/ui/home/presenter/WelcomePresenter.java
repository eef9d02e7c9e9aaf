/*
 * Shows the submitted state only while the session's canLoadMore flag is false, the same flag
 * HomePresenter's refreshIfPending checks and then sets back to true.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.SessionState;
import ca.zalmerix.newlook.ui.home.contract.SubmitContract;

public class WelcomePresenter extends BasePresenter<SubmitContract.SubmitView> implements SubmitContract.SubmitPresenter {

    private final SessionState settings;

    public WelcomePresenter(SessionState settings) {
        this.settings = settings;
    }

    @Override
    public void submit() {
        if (!settings.isCanLoadMore()) {
            getView().showSubmitted();
        }
    }
}
