/*
 * Declares the Dagger Android subcomponent and its builder, which inject dependencies into a
 * PhotoPreviewActivity instance.
 */
package ca.zalmerix.newlook.di.providers;

import ca.zalmerix.newlook.ui.others.PhotoPreviewActivity;

public abstract class PhotoPreviewActivityModule {

  public interface PhotoPreviewActivitySubcomponent extends dagger.android.AndroidInjector<PhotoPreviewActivity> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<PhotoPreviewActivity> {
    }
  }

}
