/*
 * Hands out one shared factory whose create and get both build a new, empty AppState on each call.
 */
package ca.zalmerix.newlook.di;

public final class AppStateFactory implements dagger.internal.Factory {
    private static final AppStateFactory instance = new AppStateFactory();

    public static AppStateFactory getInstance() {
        return instance;
    }

    public AppState create() {
        return new AppState();
    }

    @Override
    public Object get() {
        return create();
    }
}
