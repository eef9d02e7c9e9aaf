package ca.zalmerix.newlook.data.repository;

import io.c.p;

public interface ConnectivitySource {

    p<Boolean> isConnected();
}
