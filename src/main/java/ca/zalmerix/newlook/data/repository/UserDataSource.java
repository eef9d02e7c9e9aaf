/*
 * Declares how the user profile is read, saved and cleared; saving reports only a Boolean.
 */
package ca.zalmerix.newlook.data.repository;

import ca.zalmerix.newlook.data.model.CustomerProfile;

import io.reactivex.Observable;

public interface UserDataSource {

    Observable<Boolean> saveUser(CustomerProfile user);

    void clear();

    Observable<CustomerProfile> getUser();

}
