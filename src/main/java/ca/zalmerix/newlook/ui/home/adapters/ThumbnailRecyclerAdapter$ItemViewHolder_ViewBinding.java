/*
 * Binds a thumbnail row's image view and check-mark image view into its holder, and nulls them on
 * unbind. A missing id or a view of the wrong type fails at binding time. Unbinding twice throws
 * IllegalStateException because the first call clears the target.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class ThumbnailRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ThumbnailRecyclerAdapter.ItemViewHolder target;

  public ThumbnailRecyclerAdapter$ItemViewHolder_ViewBinding(ThumbnailRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.thumbnailImg = Utils.findRequiredViewAsType(source, R.id.thumbnail_image, "field 'thumbnailImg'", ImageView.class);
    target.checkImg = Utils.findRequiredViewAsType(source, R.id.thumbnail_check, "field 'checkImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThumbnailRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImg = null;
    target.checkImg = null;
  }
}
