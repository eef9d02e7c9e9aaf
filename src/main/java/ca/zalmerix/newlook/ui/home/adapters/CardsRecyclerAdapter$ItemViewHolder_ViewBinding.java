/*
 * Binds the image, check label and card views of CardsRecyclerAdapter.ItemViewHolder to their
 * resource ids, and clears them on unbind. The holder's rootView is not touched here.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class CardsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CardsRecyclerAdapter.ItemViewHolder target;

  public CardsRecyclerAdapter$ItemViewHolder_ViewBinding(CardsRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order and stop at the first id that is missing or holds a view of the
    // wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView'", ImageView.class);
    target.labelCheck = Utils.findRequiredViewAsType(source, R.id.labelCheck, "field 'labelCheck'", AppCompatCheckedTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    CardsRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.labelCheck = null;
    target.cardView = null;
  }
}
