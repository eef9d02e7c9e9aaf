/*
 * Loads the stored profile for the missing-fields screen and keeps it. On save, it writes the four
 * entered values into that same object and sends it to the account repository. The update runs on
 * the I/O scheduler and reports on the main thread. Success hides progress, stores the returned
 * profile locally and tells the view, while an error only hides progress.
 */
package ca.zalmerix.newlook.ui.afterauth.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.AccountDataSource;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.ui.afterauth.contract.CompleteMissingFieldsContract;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;
import ca.zalmerix.newlook.utils.rx.ResultObserver;

public class CompleteMissingFieldsPresenter extends BasePresenter<CompleteMissingFieldsContract.View>
        implements CompleteMissingFieldsContract.Presenter {

    private final UserDataSource profileRepository;
    private final AccountDataSource accountRepository;
    /**
     * Filled by loadProfile after attachView; saveMissingFields edits this object in place, so the
     * load must have finished first.
     */
    private CustomerProfile profile;

    public CompleteMissingFieldsPresenter(UserDataSource repository, AccountDataSource accountRepository) {
        profileRepository = repository;
        this.accountRepository = accountRepository;
    }

    /**
     * Persists the profile returned by the update, not the locally edited field, then tells the
     * view the fields are saved.
     */
    private void storeProfile(CustomerProfile profile) {
        profileRepository.saveUser(profile);
        getView().onFieldsSaved();
    }

    private void loadProfile() {
        profileRepository.getUser().subscribeWith(new ResultObserver<CustomerProfile>(getView()) {
            @Override
            protected void onSuccess(CustomerProfile profile) {
                CompleteMissingFieldsPresenter.this.profile = profile;
                getView().showProfile(profile);
            }
        });
    }

    @Override
    public void saveMissingFields(int gender, String postalcode, String cellNumber, String dob) {
        // Progress is shown before the request and hidden in both the success and the error
        // callback.
        getView().showProgress();
        profile.setCellNumber(cellNumber);
        profile.setGender(gender);
        profile.setPostalcode(postalcode);
        profile.setDob(dob);
        accountRepository.updateProfile(profile).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(
                new ErrorCompleteObserver<CustomerProfile>(getView()) {
                    @Override
                    protected void onSuccess(CustomerProfile profile) {
                        getView().hideProgress();
                        storeProfile(profile);
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideProgress();
                    }
                });
    }

    @Override
    public void attachView(CompleteMissingFieldsContract.View view) {
        super.attachView(view);
        loadProfile();
    }
}
