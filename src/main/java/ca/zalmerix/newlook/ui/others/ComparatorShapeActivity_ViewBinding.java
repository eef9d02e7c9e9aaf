/*
 * Binds ComparatorShapeActivity's views and click handlers to a root view, and undoes all of it in
 * unbind. The constructor fills the toolbar, preview, overlay and Done fields. It puts a
 * debouncing listener on each shape button and on Done: the shape listeners call onShapeClicked
 * with the tapped view, and Done calls onDoneClicked. The clicked views are kept in fields so that
 * unbind can remove their listeners.
 */
package ca.zalmerix.newlook.ui.others;

import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class ComparatorShapeActivity_ViewBinding implements Unbinder {
  private ComparatorShapeActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the other View fields below.
   */
  private View shapeSquareView;

  private View shapeOvalView;

  private View shapeRoundView;

  private View shapeTriangleView;

  private View shapeDoneView;

  public ComparatorShapeActivity_ViewBinding(final ComparatorShapeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, so a layout mismatch fails as
    // soon as the screen opens.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", SurfaceView.class);
    target.shapeOverlay = Utils.findRequiredViewAsType(source, R.id.shape_overlay, "field 'shapeOverlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shape_square, "method 'onShapeClicked'");
    shapeSquareView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the current one has been
    // handled, so a quick double tap runs onShapeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShapeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shape_oval, "method 'onShapeClicked'");
    shapeOvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShapeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shape_round, "method 'onShapeClicked'");
    shapeRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShapeClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shape_triangle, "method 'onShapeClicked'");
    shapeTriangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShapeClicked(v);
      }
    });
    // Done is both a field and a click target, so it is looked up once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.shape_done, "field 'shapeDone' and method 'onDoneClicked'");
    target.shapeDone = Utils.castView(view, R.id.shape_done, "field 'shapeDone'", Button.class);
    shapeDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComparatorShapeActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cameraPreview = null;
    target.shapeOverlay = null;
    target.shapeDone = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    shapeSquareView.setOnClickListener(null);
    shapeSquareView = null;
    shapeOvalView.setOnClickListener(null);
    shapeOvalView = null;
    shapeRoundView.setOnClickListener(null);
    shapeRoundView = null;
    shapeTriangleView.setOnClickListener(null);
    shapeTriangleView = null;
    shapeDoneView.setOnClickListener(null);
    shapeDoneView = null;
  }
}
