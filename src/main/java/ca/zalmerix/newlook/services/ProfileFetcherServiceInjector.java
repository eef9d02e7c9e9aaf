/*
 * Assigns the profile fetch service's reading source and saving source; both must be set before
 * the service starts.
 */
package ca.zalmerix.newlook.services;

import ca.zalmerix.newlook.data.repository.UserDataSource;

public final class ProfileFetcherServiceInjector {
    public static void setRepository(ProfileFetcherService instance, UserDataSource field) {
        instance.repository = field;
    }

    public static void setProfileStore(ProfileFetcherService instance, UserDataSource field) {
        instance.profileStore = field;
    }
}
