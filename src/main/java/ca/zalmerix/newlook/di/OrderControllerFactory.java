package ca.zalmerix.newlook.di;

import ca.zalmerix.newlook.utils.helpers.Navigator;

public final class OrderControllerFactory implements b.b.c_2 {
    private final javax.a.a_2<Navigator> provider;

    public OrderControllerFactory(javax.a.a_2<Navigator> furProvider) {
        provider = furProvider;
    }

    public static OrderControllerFactory create(javax.a.a_2<Navigator> value) {
        return new OrderControllerFactory(value);
    }

    public OrderController newController() {
        return new OrderController(provider.b());
    }

    @Override
    public Object b() {
        return newController();
    }
}
