/*
 * Dagger factory that builds OrderPresenter from a ShopDataSource provider. get asks the provider
 * for a repository on every call and returns a new presenter each time, with nothing cached here.
 * newInstance lets callers build a presenter directly from a repository they already hold.
 */
package ca.zalmerix.newlook.ui.order.presenter;

import ca.zalmerix.newlook.data.repository.ShopDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
    private final Provider<ShopDataSource> repositoryProvider;

    public OrderPresenterFactory(Provider<ShopDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OrderPresenterFactory create(Provider<ShopDataSource> repositoryProvider) {
        return new OrderPresenterFactory(repositoryProvider);
    }

    public static OrderPresenter newInstance(ShopDataSource repository) {
        return new OrderPresenter(repository);
    }

    @Override
    public OrderPresenter get() {
        return newInstance(repositoryProvider.get());
    }
}
