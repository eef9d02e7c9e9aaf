/*
 * Builds a new OrderController on each newController or get call, passing in the Navigator that
 * the provider returns at that moment; the constructor only stores the provider.
 */
package ca.zalmerix.newlook.di;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class OrderControllerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Navigator> provider;

    public OrderControllerFactory(javax.inject.Provider<Navigator> navigatorProvider) {
        provider = navigatorProvider;
    }

    public static OrderControllerFactory create(javax.inject.Provider<Navigator> value) {
        return new OrderControllerFactory(value);
    }

    public OrderController newController() {
        return new OrderController(provider.get());
    }

    @Override
    public Object get() {
        return newController();
    }
}
