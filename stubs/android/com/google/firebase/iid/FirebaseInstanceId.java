// Stand-in for Firebase's FirebaseInstanceId: these machines have no Firebase backend. getToken answers a
// registration token made once per process (a Robolectric run is one install) in the shape of a real one:
// an 11-character instance id, a colon and a 140-character url-safe body.
package com.google.firebase.iid;

import android.util.Base64;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = randomId(8) + ":APA91b" + randomId(100);
        }
        return token;
    }

    private static String randomId(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
