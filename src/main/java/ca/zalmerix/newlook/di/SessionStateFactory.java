/*
 * Shares one factory instance whose create and get each return a new SessionState with load-more
 * on and the page at 0.
 */
package ca.zalmerix.newlook.di;

public final class SessionStateFactory implements dagger.internal.Factory {
    private static final SessionStateFactory instance = new SessionStateFactory();

    public static SessionStateFactory getInstance() {
        return instance;
    }

    public SessionState create() {
        return new SessionState();
    }

    @Override
    public Object get() {
        return create();
    }
}
