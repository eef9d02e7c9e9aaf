/*
 * Declares a one-shot connectivity check that answers with a single Boolean.
 */
package ca.zalmerix.newlook.data.repository;

import io.reactivex.Single;

public interface ConnectivitySource {

    Single<Boolean> isConnected();
}
