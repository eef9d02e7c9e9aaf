package ca.zalmerix.newlook.di;

public final class AppStateFactory implements b.b.c_2 {
    private static final AppStateFactory instance = new AppStateFactory();

    public static AppStateFactory getInstance() {
        return instance;
    }

    public AppState create() {
        return new AppState();
    }

    @Override
    public Object b() {
        return create();
    }
}
