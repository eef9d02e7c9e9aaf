/*
 * Loads the stored profile whenever a welcome view attaches and passes only its first name to that
 * view; the presenter keeps no state besides the repository.
 */
package ca.zalmerix.newlook.ui.afterauth.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.ui.afterauth.contract.WelcomeContract;
import ca.zalmerix.newlook.utils.rx.ResultObserver;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View>
        implements WelcomeContract.Presenter {
    private final UserDataSource profileRepository;

    public WelcomePresenter(UserDataSource repository) {
        this.profileRepository = repository;
    }

    private void loadProfile() {
        // Errors go to ResultObserver, built with the view, since only onSuccess is overridden.
        profileRepository.getUser().subscribeWith(new ResultObserver<CustomerProfile>(getView()) {
            protected void onSuccess(CustomerProfile profile) {
                getView().showMessage(profile.getFirstname());
            }
        });
    }

    @Override
    public void attachView(WelcomeContract.View view) {
        super.attachView(view);
        loadProfile();

    }
}
