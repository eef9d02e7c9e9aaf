/*
 * Shares one factory instance whose create and get each return a new ProfileRequest with every
 * field null.
 */
package ca.zalmerix.newlook.di;

public final class ProfileRequestFactory implements dagger.internal.Factory {
    private static final ProfileRequestFactory instance = new ProfileRequestFactory();

    public static ProfileRequestFactory getInstance() {
        return instance;
    }

    public ProfileRequest create() {
        return new ProfileRequest();
    }

    @Override
    public Object get() {
        return create();
    }
}
