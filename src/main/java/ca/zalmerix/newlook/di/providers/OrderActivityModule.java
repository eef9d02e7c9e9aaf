package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.order.OrderActivity;

public abstract class OrderActivityModule {

  public interface OrderActivitySubcomponent extends b.a.b_2<OrderActivity> {
    abstract class Builder extends b.a.b_2.a_2<OrderActivity> {
    }
  }

}
