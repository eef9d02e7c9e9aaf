/*
 * Finds the titleTxt TextView in a MyMakesRecyclerAdapter row and stores it on the holder; unbind
 * clears it once.
 */
package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class MyMakesRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyMakesRecyclerAdapter.ItemViewHolder target;

  public MyMakesRecyclerAdapter$ItemViewHolder_ViewBinding(MyMakesRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws during binding if the layout has no TextView with this id.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMakesRecyclerAdapter.ItemViewHolder target = this.target;
    // Nulling target marks the binding as cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
  }
}
