// Stand-in for Intercom's Registration: these machines have no Intercom workspace. Who registers: a user id,
// an e-mail and the user's attributes.
package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

public class Registration {

    private String userId;
    private String email;
    private UserAttributes attributes;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

    public Registration withUserAttributes(UserAttributes userAttributes) {
        attributes = userAttributes;
        return this;
    }

    @Override
    public String toString() {
        return "Registration{userId=" + userId + ", email=" + email + ", attributes=" + attributes + "}";
    }
}
