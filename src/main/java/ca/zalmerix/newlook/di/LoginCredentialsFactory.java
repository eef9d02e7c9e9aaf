package ca.zalmerix.newlook.di;

public final class LoginCredentialsFactory implements b.b.c_2 {
    private static final LoginCredentialsFactory instance = new LoginCredentialsFactory();

    public static LoginCredentialsFactory getInstance() {
        return instance;
    }

    public LoginCredentials create() {
        return new LoginCredentials();
    }

    @Override
    public Object b() {
        return create();
    }
}
