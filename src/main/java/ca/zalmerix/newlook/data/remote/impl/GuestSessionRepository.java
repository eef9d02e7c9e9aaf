/*
 * Provides the connectivity source for guest sessions; the UserApi it receives is only stored, and
 * each subscriber to isConnected gets the same constant value immediately.
 */
package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.remote.api.UserApi;
import ca.zalmerix.newlook.data.repository.ConnectivitySource;

import io.reactivex.Single;

public class GuestSessionRepository implements ConnectivitySource {

    private UserApi api;

    public GuestSessionRepository(UserApi api) {
        this.api = api;
    }

    // Always reports false; the api is not queried.
    @Override
    public Single<Boolean> isConnected() {
        return Single.just(false);
    }
}
