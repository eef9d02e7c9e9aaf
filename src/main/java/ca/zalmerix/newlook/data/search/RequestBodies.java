package ca.zalmerix.newlook.data.search;

import d.ab;
import d.v;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBodies {

    public static class JsonBodyBuilder {
        private JSONObject json;

        public JsonBodyBuilder() {
            json = new JSONObject();
        }

        public JsonBodyBuilder addField(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                com.google.a.a.a.a.a.a_2.a(e);
            }
            return this;
        }

        public ab build() {
            return ab.a(v.a("application/json; charset=utf-8"), json.toString());
        }
    }
}
