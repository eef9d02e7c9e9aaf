/*
 * Declares the Dagger Android subcomponent and its builder, which inject dependencies into a
 * ProductDetailsActivity instance.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.product.ProductDetailsActivity;

public abstract class ProductDetailsActivityModule {

  public interface ProductDetailsActivitySubcomponent extends dagger.android.AndroidInjector<ProductDetailsActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<ProductDetailsActivity> {
    }
  }

}
