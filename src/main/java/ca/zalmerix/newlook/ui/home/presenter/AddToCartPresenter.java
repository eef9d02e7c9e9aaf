/*
 * Edits and saves the signed-in customer's profile, filling gaps from the session user before the
 * save. saveProfile sends the profile through one data source; once that succeeds, it hands the
 * same profile to the second source and refreshes the view. Attaching a view shows the session
 * user straight away.
 */
package ca.zalmerix.newlook.ui.home.presenter;

import ca.zalmerix.newlook.base.BasePresenter;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.contract.SellerContract;
import ca.zalmerix.newlook.utils.rx.ErrorCompleteObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddToCartPresenter extends BasePresenter<SellerContract.SellerView>
        implements SellerContract.SellerPresenter {

    private final SessionManager session;
    /**
     * Holds the constructor's local argument; it performs the first, observed save.
     */
    private final UserDataSource repository;
    /**
     * Holds the constructor's repository argument; it is written only after the first save
     * succeeds.
     */
    private final UserDataSource cartRepository;

    public AddToCartPresenter(SessionManager session, UserDataSource local, UserDataSource repository) {
        this.session = session;
        this.repository = local;
        this.cartRepository = repository;
    }

    @Override
    public void saveProfile(final CustomerProfile profile) {
        getView().showLoading();
        // A missing date of birth falls back to the session user's, so a partly filled form keeps
        // the stored value.
        if (profile.getDob()==null)
            profile.setDob(this.session.getUser().getDob());
        // -1 means no gender was picked and keeps the session user's value. Any other pick is
        // shifted by one, so a picked 0 is saved as 1 and a picked 2 as 3.
        profile.setGender(profile.getGender()!=-1?profile.getGender()+1:this.session.getUser().getGender());

        Disposable subscription = repository.saveUser(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCompleteObserver<Boolean>(getView()) {
                    @Override
                    protected void onSuccess(Boolean done) {
                        cartRepository.saveUser(profile);
                        getView().onProfileSaved();
                        getView().hideLoading();
                        getView().showProfile(profile);
                    }

                    @Override
                    public void onErrorFinished() {
                        getView().hideLoading();
                    }
                });
        disposables.add(subscription);

    }

    @Override
    public void attachView(SellerContract.SellerView view) {
        super.attachView(view);
        getView().showProfile(session.getUser());
    }
}
