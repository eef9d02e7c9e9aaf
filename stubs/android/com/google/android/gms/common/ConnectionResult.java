// Stand-in for Google Play services' ConnectionResult: these machines have no Play services app; the
// availability check (GoogleApiAvailability, beside this file) always answers SUCCESS.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
