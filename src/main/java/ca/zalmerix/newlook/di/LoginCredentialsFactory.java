/*
 * Shares one factory instance whose create and get each return a new LoginCredentials with both
 * tokens null.
 */
package ca.zalmerix.newlook.di;

public final class LoginCredentialsFactory implements dagger.internal.Factory {
    private static final LoginCredentialsFactory instance = new LoginCredentialsFactory();

    public static LoginCredentialsFactory getInstance() {
        return instance;
    }

    public LoginCredentials create() {
        return new LoginCredentials();
    }

    @Override
    public Object get() {
        return create();
    }
}
