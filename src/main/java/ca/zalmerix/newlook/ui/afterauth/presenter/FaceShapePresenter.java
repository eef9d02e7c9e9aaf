/*
 * Loads the profile to tell the face-shape view whether the user is male, and turns a numbered
 * shape choice into a text label. The label is kept in loginCredentials through setAccessToken,
 * and FaceSizePresenter later reads it back with getAccessToken, so a shape must be chosen before
 * the size is saved. Nothing is sent to the server here.
 */
package ca.zalmerix.newlook.ui.afterauth.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.di.LoginCredentials;
import ca.zalmerix.newlook.ui.afterauth.contract.FaceShapeContract;
import ca.zalmerix.newlook.utils.rx.ResultObserver;

import java.util.Locale;

public class FaceShapePresenter extends BasePresenter<FaceShapeContract.View>
        implements FaceShapeContract.Presenter {

    private final UserDataSource profileRepository;
    private final LoginCredentials loginCredentials;

    public FaceShapePresenter(UserDataSource repository, LoginCredentials loginCredentials) {
        this.profileRepository = repository;
        this.loginCredentials = loginCredentials;
    }

    private void onProfileLoaded(CustomerProfile profile) {
        // Only gender 1 counts as male; any other value, such as 2 or 0, gives false.
        getView().setMale(profile.getGender() == 1);
    }

    private void loadProfile() {
        profileRepository.getUser().subscribeWith(new ResultObserver<CustomerProfile>(getView()) {
            protected void onSuccess(CustomerProfile profile) {
                onProfileLoaded(profile);
            }
        });
    }


    @Override
    public void attachView(FaceShapeContract.View view) {
        super.attachView(view);
        loadProfile();
    }


    @Override
    public void selectFaceShape(int shape) {
        // The shape label is stored in the device language (French or English)
        boolean isFrench = Locale.getDefault().getLanguage().equals("fr");
        // Choices outside 1 to 4 keep this initial value, which is still stored and reported as
        // saved.
        String selectedShape = "";

        // For example, choice 2 gives Ovale when the device language is fr and Oval otherwise.
        switch (shape) {
            case 1:
                selectedShape = isFrench ? "Carr\u00e9" : "Square";
                break;
            case 2:
                selectedShape = isFrench ? "Ovale" : "Oval";
                break;
            case 3:
                selectedShape = isFrench ? "Rond" : "Round";
                break;
            case 4:
                selectedShape = isFrench ? "Triangulaire" : "Triangular";
                break;
            default:
                break;
        }

        loginCredentials.setAccessToken(selectedShape);
        getView().onShapeSaved();
    }

}
