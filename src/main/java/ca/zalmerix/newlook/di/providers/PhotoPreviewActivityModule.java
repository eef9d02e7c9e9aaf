package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.others.PhotoPreviewActivity;

public abstract class PhotoPreviewActivityModule {

  public interface PhotoPreviewActivitySubcomponent extends b.a.b_2<PhotoPreviewActivity> {
    abstract class Builder extends b.a.b_2.a_2<PhotoPreviewActivity> {
    }
  }

}
