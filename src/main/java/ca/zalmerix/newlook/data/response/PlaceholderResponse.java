package ca.zalmerix.newlook.data.response;

/**
 * Empty Response class.
 */
public class PlaceholderResponse {

    /**
     * It has no fields, so any JSON body parses into it without reading values.
     */
    public PlaceholderResponse() {
        // Empty Response
    }
}
