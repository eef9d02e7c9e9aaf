package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.product.ProductDetailsActivity;

public abstract class ProductDetailsActivityModule {

  public interface ProductDetailsActivitySubcomponent extends b.a.b_2<ProductDetailsActivity> {
    abstract class Builder extends b.a.b_2.a_2<ProductDetailsActivity> {
    }
  }

}
