/*
 * Serves the user profile from the shop API by passing the API observables through, apart from
 * turning a save result into a Boolean.
 */
package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.remote.api.ShopApi;
import ca.zalmerix.newlook.data.repository.UserDataSource;

import io.reactivex.Observable;

public class UserRepositoryImpl implements UserDataSource {
    private final ShopApi service;

    public UserRepositoryImpl(ShopApi service) {
        this.service = service;
    }

    @Override
    public Observable<Boolean> saveUser(CustomerProfile user) {
        // Whatever profile the API returns maps to true; a failed update arrives as an error,
        // never as false.
        return service.updateProfile(user).map(profile -> true);
    }

    @Override
    public void clear() {

    }

    @Override
    public Observable<CustomerProfile> getUser() {
        return service.getProfile();
    }

}
