/*
 * Connects TakePhotoActivity's view fields and click handlers to the views inside a given root
 * view. The constructor looks up each view by id, casts it to the field's type, and attaches
 * debounced listeners that call the activity's methods. It keeps the clicked views so that unbind
 * can later detach those listeners and null every field it set. unbind is meant to be called once;
 * after it runs, the activity's view fields are null.
 */
package ca.zalmerix.newlook.ui.others;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private TakePhotoActivity target;

  /**
   * Kept only so unbind can remove the click listener, and the four view fields below serve the
   * same purpose.
   */
  private View flashCameraView;

  private View takePictureView;

  private View switchCameraView;

  private View nextPhotoView;

  private View doneView;

  /**
   * A missing id makes findRequiredView throw, and the quoted text names the field or method in
   * that exception's message. The layout must therefore contain every listed view.
   */
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    // One view can feed both a field and a click handler: the flash icon is stored as an ImageView
    // and also triggers toggleFlash.
    view = Utils.findRequiredView(source, R.id.flash_camera, "field 'mFlashCameraImg' and method 'toggleFlash'");
    target.mFlashCameraImg = Utils.castView(view, R.id.flash_camera, "field 'mFlashCameraImg'", ImageView.class);
    flashCameraView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not run toggleFlash or the other handlers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleFlash();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'takePhotoButton' and method 'onTakingPictureClicked'");
    target.takePhotoButton = Utils.castView(view, R.id.take_picture, "field 'takePhotoButton'", ToggleButton.class);
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakingPictureClicked();
      }
    });
    target.mLinearLayoutGalery = Utils.findRequiredViewAsType(source, R.id.linearLayoutGalery, "field 'mLinearLayoutGalery'", LinearLayout.class);
    target.mLinearLayoutPhoto = Utils.findRequiredViewAsType(source, R.id.linearLayoutPhoto, "field 'mLinearLayoutPhoto'", LinearLayout.class);
    target.mRecyclerThumbnails = Utils.findRequiredViewAsType(source, R.id.recycler_thumbnails, "field 'mRecyclerThumbnails'", RecyclerView.class);
    target.mImageViewPreview = Utils.findRequiredViewAsType(source, R.id.preview_imageview, "field 'mImageViewPreview'", ImageView.class);
    // The switch, next and done buttons only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.switchCamera, "method 'switchCamera'");
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_photo_btn, "method 'nextPhoto'");
    nextPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'done'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoActivity target = this.target;
    // A second unbind reaches this point with target already null and fails, rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlashCameraImg = null;
    target.toolbar = null;
    target.takePhotoButton = null;
    target.mLinearLayoutGalery = null;
    target.mLinearLayoutPhoto = null;
    target.mRecyclerThumbnails = null;
    target.mImageViewPreview = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable from the views.
    flashCameraView.setOnClickListener(null);
    flashCameraView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    nextPhotoView.setOnClickListener(null);
    nextPhotoView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
