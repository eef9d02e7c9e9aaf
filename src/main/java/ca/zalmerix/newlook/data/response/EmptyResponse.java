package ca.zalmerix.newlook.data.response;

/**
 * Empty Response class.
 */
public class EmptyResponse {

    /**
     * It has no fields, so any JSON body parses into it without reading values.
     */
    public EmptyResponse() {
        // Empty Response
    }
}
