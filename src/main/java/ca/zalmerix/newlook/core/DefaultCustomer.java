/*
 * Builds a CustomerProfile whose eight text fields all start out holding empty strings.
 */
package ca.zalmerix.newlook.core;

import ca.zalmerix.newlook.data.model.CustomerProfile;

public class DefaultCustomer extends CustomerProfile {

    public DefaultCustomer() {
        setEmail("");
        setFirstname("");
        setLastname("");
        setCellNumber("");
        setPostalcode("");
        setDob("");
        setFaceShape("");
        setFaceSize("");
    }
}
