/*
 * Fetches the customer profile off the main thread, then saves it through a second user data
 * source and stops the service. Results arrive on the main thread through a message observer. Only
 * the success path is handled here; anything else is left to that observer's own handling.
 */
package ca.zalmerix.newlook.services;

import android.content.Context;
import android.content.Intent;

import ca.zalmerix.newlook.base.BaseService;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.repository.UserDataSource;
import ca.zalmerix.newlook.utils.rx.MessageObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProfileFetcherService extends BaseService {
    UserDataSource repository;

    /**
     * Has the same type as repository but is a separate field, so reading and saving can be wired
     * to different instances.
     */
    UserDataSource profileStore;

    public static Intent newIntent(Context context) {
        return context != null ? new Intent(context, ProfileFetcherService.class) : null;
    }

    private void loadProfile() {
        repository.getUser()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MessageObserver<CustomerProfile>() {
                    @Override
                    protected void onSuccess(CustomerProfile data) {
                        profileStore.saveUser(data);
                        // Stops only after the profile has been saved.
                        stopSelf();
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        loadProfile();
        return super.onStartCommand(intent, flags, startId);
    }
}
