/*
 * Treats an object id as a frame when it appears in the session storage's wish list. contains is
 * the same check under another name.
 */
package ca.zalmerix.newlook.utils.helpers;

import ca.zalmerix.newlook.data.local.cache.SessionStorage;

public class FrameChecker {

    private final SessionStorage localStore;

    public FrameChecker(SessionStorage localStore) {
        this.localStore = localStore;
    }

    public boolean isFrame(String objectId) {
        return localStore.getWishList().contains(objectId);
    }

    public boolean contains(String objectId) {
        return isFrame(objectId);
    }
}
