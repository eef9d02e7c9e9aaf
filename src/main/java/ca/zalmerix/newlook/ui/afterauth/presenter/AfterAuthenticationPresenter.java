/*
 * Decides which onboarding step comes next by loading the stored profile each time a view attaches
 * or loadState is called. The result goes to onProfileLoaded, which picks the missing-fields step,
 * the welcome step or completion, in that order of priority.
 */
package ca.zalmerix.newlook.ui.afterauth.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.ui.afterauth.contract.AfterAuthenticationContract;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;
import ca.zalmerix.newlook.utils.rx.ResultObserver;

public class AfterAuthenticationPresenter extends BasePresenter<AfterAuthenticationContract.View>
        implements AfterAuthenticationContract.Presenter {

    private final UserDataSource profileRepository;
    private final AccountHelper preferences;

    public AfterAuthenticationPresenter(UserDataSource repository, AccountHelper preferences) {
        this.profileRepository = repository;
        this.preferences = preferences;
    }

    /**
     * Gender counts as set only when it is 1 or 2. For example, gender 0 with a filled cell number
     * and postal code still leads to the missing-fields step. Face shape and size are checked only
     * once those pass, and if either is null or empty the welcome step is shown.
     */
    private void onProfileLoaded(CustomerProfile profile) {
        // Gender, cell number and postal code are required before anything else
        if (!((profile.getGender() == 1 || profile.getGender() == 2) &&
                profile.getCellNumber() != null && !profile.getCellNumber().isEmpty() &&
                profile.getPostalcode() != null && !profile.getPostalcode().isEmpty())) {
            getView().showCompleteMissingFields();
        } else {
            if ((profile.getFaceShape() == null || profile.getFaceSize() == null
                    || profile.getFaceShape().isEmpty() || profile.getFaceSize().isEmpty())) {
                getView().showWelcome();
            } else {
                // This is reached only when all five fields are filled, and the completion flag is
                // set before navigating home.
                preferences.setProfileCompleted();
                getView().finishOnboarding();
            }

        }
    }

    private void loadProfile() {
        // Only onSuccess is overridden, so failures are left to ResultObserver, which is built
        // with the view.
        profileRepository.getUser().subscribeWith(new ResultObserver<CustomerProfile>(getView()) {
            protected void onSuccess(CustomerProfile profile) {
                onProfileLoaded(profile);
            }
        });
    }

    @Override
    public void attachView(AfterAuthenticationContract.View view) {
        super.attachView(view);
        loadProfile();
    }


    @Override
    public void loadState() {
        loadProfile();
    }
}
