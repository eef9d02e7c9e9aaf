package ca.zalmerix.newlook.di;

public final class ProfileRequestFactory implements b.b.c_2 {
    private static final ProfileRequestFactory instance = new ProfileRequestFactory();

    public static ProfileRequestFactory getInstance() {
        return instance;
    }

    public ProfileRequest create() {
        return new ProfileRequest();
    }

    @Override
    public Object b() {
        return create();
    }
}
