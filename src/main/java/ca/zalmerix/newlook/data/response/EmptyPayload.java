/*
 * Carries no fields, so Gson serializes it as an empty JSON object.
 */
package ca.zalmerix.newlook.data.response;

public class EmptyPayload {

    public EmptyPayload() {
        // Empty Request
    }
}
