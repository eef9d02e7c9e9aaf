// Stand-in for Intercom's Android SDK entry point: these machines have no Intercom workspace to talk to. It
// keeps the user registered since the last logout (a field a test can read) and logs what it is asked.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static final String TAG = "Intercom";
    private static Intercom client;

    private Registration registration;

    private Intercom() {
    }

    /**
     * The API key is never checked or used here, unlike in Intercom's SDK.
     */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (client == null) {
            client = new Intercom();
            Log.i(TAG, "Initialized for app " + appId);
        }
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return client;
    }

    public void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
        Log.i(TAG, "Registered identified user " + registration);
    }

    public void logout() {
        registration = null;
        Log.i(TAG, "Logged out");
    }
}
