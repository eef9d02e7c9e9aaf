package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.lensesrenewal.LensOrderRenewalActivity;

public abstract class LensOrderRenewalActivityModule {

  public interface LensOrderRenewalActivitySubcomponent extends b.a.b_2<LensOrderRenewalActivity> {
    abstract class Builder extends b.a.b_2.a_2<LensOrderRenewalActivity> {
    }
  }

}
