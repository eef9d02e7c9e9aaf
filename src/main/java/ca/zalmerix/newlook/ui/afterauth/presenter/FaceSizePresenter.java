/*
 * Loads the profile to tell the face-size view whether the user is male, and keeps the profile for
 * saving. Choosing a size turns the number into a label and keeps it through setRefreshToken. That
 * label and the shape label left by FaceShapePresenter are then copied into the profile, which is
 * sent to the account repository on the I/O scheduler. The reply is stored locally before
 * onSizeSaved.
 */
package ca.zalmerix.newlook.ui.afterauth.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.AccountDataSource;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.di.LoginCredentials;
import ca.zalmerix.newlook.ui.afterauth.contract.FaceSizeContract;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;
import ca.zalmerix.newlook.utils.rx.ResultObserver;

import java.util.Locale;

public class FaceSizePresenter extends BasePresenter<FaceSizeContract.View>
        implements FaceSizeContract.Presenter {

    private final UserDataSource profileRepository;
    private final LoginCredentials loginCredentials;
    private final AccountDataSource accountRepository;
    /**
     * Set by loadProfile; saveFaceSize edits it in place, so the profile must have loaded before a
     * size is selected.
     */
    private CustomerProfile profile;

    public FaceSizePresenter(UserDataSource repository, LoginCredentials loginCredentials, AccountDataSource accountRepository) {
        profileRepository = repository;
        this.loginCredentials = loginCredentials;
        this.accountRepository = accountRepository;
    }

    private void onProfileLoaded(CustomerProfile profile) {
        getView().setMale(profile.getGender() == 1);
    }

    private void storeProfile(CustomerProfile profile) {
        profileRepository.saveUser(profile);
        getView().onSizeSaved();
    }

    private void loadProfile() {
        profileRepository.getUser().subscribeWith(new ResultObserver<CustomerProfile>(getView()) {
            @Override
            protected void onSuccess(CustomerProfile profile) {
                FaceSizePresenter.this.profile = profile;
                onProfileLoaded(profile);
            }
        });
    }

    private void saveFaceSize() {
        getView().showProgress();
        // Both labels come from loginCredentials, so without an earlier shape choice the face
        // shape written here is whatever that slot holds.
        profile.setFaceShape(loginCredentials.getAccessToken());
        profile.setFaceSize(loginCredentials.getRefreshToken());
        accountRepository.updateProfile(profile).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(
                new ErrorCompleteObserver<CustomerProfile>(getView()) {
                    @Override
                    protected void onSuccess(CustomerProfile profile) {
                        getView().hideProgress();
                        storeProfile(profile);
                    }

                    @Override
                    public void onErrorFinished() {
                        // An error only hides progress, and the edited profile is not saved
                        // locally.
                        getView().hideProgress();
                    }
                });
    }


    @Override
    public void attachView(FaceSizeContract.View view) {
        super.attachView(view);
        loadProfile();
    }


    @Override
    public void selectFaceSize(int size) {
        // The size label is stored in the device language (French or English)
        boolean isFrench = Locale.getDefault().getLanguage().equals("fr");
        // For example, choice 3 gives Grand when the device language is fr and Large otherwise;
        // choices outside 1 to 4 keep this value, which is still saved.
        String selectedSize = "";

        switch (size) {
            case 1:
                selectedSize = isFrench ? "Petit" : "Small";
                break;
            case 2:
                // Standard is the same word in both languages, so no locale check is made.
                selectedSize = "Standard";
                break;
            case 3:
                selectedSize = isFrench ? "Grand" : "Large";
                break;
            case 4:
                selectedSize = isFrench ? "Tr\u00e8s grand" : "Extra-large";
                break;
            default:
                break;
        }

        loginCredentials.setRefreshToken(selectedSize);
        saveFaceSize();
    }

}
