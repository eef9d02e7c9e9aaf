package ca.zalmerix.newlook.data.repository;

import ca.zalmerix.newlook.data.model.CustomerProfile;

import io.c.j;

public interface UserDataSource {

    j<Boolean> saveUser(CustomerProfile user);

    void clear();

    j<CustomerProfile> getUser();

}
