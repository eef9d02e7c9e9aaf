/*
 * Passes the years chosen on the screen to the shared ProfileRequest. It also tells the view
 * whether to run the extended flow, which happens for signed-in sessions only.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.di.ProfileRequest;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.contract.YearsContract;

import java.util.List;

public class PreferencesPresenter extends BasePresenter<YearsContract.YearsView>
        implements YearsContract.YearsPresenter {

    private final ProfileRequest cartStore;
    private final SessionManager session;

    public PreferencesPresenter(ProfileRequest cartStore, SessionManager session) {
        this.cartStore = cartStore;
        this.session = session;
    }

    /**
     * The list goes to setService as given.
     */
    @Override
    public void selectYears(List<Integer> items) {
        cartStore.setService(items);
    }

    @Override
    public boolean isExtendedFlow() {
        return session.isLoggedIn();
    }
}
