/*
 * Declares the Dagger Android subcomponent and its builder, which inject dependencies into an
 * OrderActivity.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.order.OrderActivity;

public abstract class OrderActivityModule {

  public interface OrderActivitySubcomponent extends dagger.android.AndroidInjector<OrderActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<OrderActivity> {
    }
  }

}
