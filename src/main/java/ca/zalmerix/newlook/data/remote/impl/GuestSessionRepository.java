package ca.zalmerix.newlook.data.remote.impl;

import ca.zalmerix.newlook.data.remote.api.UserApi;
import ca.zalmerix.newlook.data.repository.ConnectivitySource;

import io.c.p;

public class GuestSessionRepository implements ConnectivitySource {

    private UserApi api;

    public GuestSessionRepository(UserApi api) {
        this.api = api;
    }

    // Always reports false; the api is not queried.
    @Override
    public p<Boolean> isConnected() {
        return p.a(false);
    }
}
