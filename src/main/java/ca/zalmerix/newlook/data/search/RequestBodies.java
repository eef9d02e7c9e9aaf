/*
 * Builds OkHttp request bodies by collecting fields in a JSONObject and serializing it with a
 * UTF-8 JSON media type.
 */
package ca.zalmerix.newlook.data.search;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBodies {

    public static class JsonBodyBuilder {
        private JSONObject json;

        public JsonBodyBuilder() {
            json = new JSONObject();
        }

        /**
         * put replaces any earlier value for the same key; a JSONException, e.g. for a NaN double,
         * is printed and the field left out, so chaining continues.
         */
        public JsonBodyBuilder addField(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Serializes the current fields on each call, so build can run again after more fields are
         * added.
         */
        public RequestBody build() {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        }
    }
}
