package ca.zalmerix.newlook.di;

public final class SessionStateFactory implements b.b.c_2 {
    private static final SessionStateFactory instance = new SessionStateFactory();

    public static SessionStateFactory getInstance() {
        return instance;
    }

    public SessionState create() {
        return new SessionState();
    }

    @Override
    public Object b() {
        return create();
    }
}
