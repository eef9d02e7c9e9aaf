/*
 * Connects a MyPhotosFragment to the views of an inflated layout. The constructor finds each
 * required view by id, casts it to the field's type, and assigns it to the fragment. It also
 * routes a debounced click on the add button to the fragment's onFabClicked. unbind nulls every
 * field it set and removes that listener, and a second call on the same binding throws.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class MyPhotosFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. unbind nulls it, and a repeat unbind then detects the null.
   */
  private MyPhotosFragment target;

  /**
   * Holds the add button separately from the fragment's fab field so unbind can detach the click
   * listener after that field is cleared.
   */
  private View fabView;

  public MyPhotosFragment_ViewBinding(final MyPhotosFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // has another type. The layout must therefore contain all of these ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptySubTitle = Utils.findRequiredViewAsType(source, R.id.empty_sub_title, "field 'emptySubTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.empty_description_title, "field 'emptyDescriptionTitle'", TextView.class);
    target.emptyDescriptionContent = Utils.findRequiredViewAsType(source, R.id.empty_description_content, "field 'emptyDescriptionContent'", TextView.class);
    target.emptyInformation = Utils.findRequiredViewAsType(source, R.id.empty_information, "field 'emptyInformation'", ImageView.class);
    target.emptyDone = Utils.findRequiredViewAsType(source, R.id.empty_done, "field 'emptyDone'", Button.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", FrameLayout.class);
    target.contentGaleryRecycler = Utils.findRequiredViewAsType(source, R.id.content_galery_recycler, "field 'contentGaleryRecycler'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    // The add button is both a field and a click target. It is fetched as a plain View once, cast
    // for the field, and kept for the listener. The description names both uses for errors.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap opens the photo
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the fragment while a repeat call throws.
    MyPhotosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.emptyTitle = null;
    target.emptySubTitle = null;
    target.titleLayout = null;
    target.emptyImage = null;
    target.emptyDescriptionTitle = null;
    target.emptyDescriptionContent = null;
    target.emptyInformation = null;
    target.emptyDone = null;
    target.emptyList = null;
    target.contentGaleryRecycler = null;
    target.linearLayout = null;
    target.fab = null;

    // Detaching the listener releases the anonymous class that captures the fragment.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
