// Stand-in for Intercom's UserAttributes: these machines have no Intercom workspace. The attributes of a
// user, keyed as Intercom's users API names them (name, phone, signed_up_at in seconds, custom_attributes).
package io.intercom.android.sdk;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserAttributes {

    private final Map<String, Object> attributes;

    private UserAttributes(Builder builder) {
        Map<String, Object> all = new LinkedHashMap<>(builder.attributes);
        if (!builder.customAttributes.isEmpty()) {
            all.put("custom_attributes", Collections.unmodifiableMap(new LinkedHashMap<>(builder.customAttributes)));
        }
        attributes = Collections.unmodifiableMap(all);
    }

    @Override
    public String toString() {
        return attributes.toString();
    }

    public static class Builder {

        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private final Map<String, Object> customAttributes = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        public Builder withSignedUpAt(Date signedUpAt) {
            attributes.put("signed_up_at", signedUpAt == null ? null : signedUpAt.getTime() / 1000);
            return this;
        }

        public Builder withCustomAttribute(String key, Object attribute) {
            customAttributes.put(key, attribute);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
