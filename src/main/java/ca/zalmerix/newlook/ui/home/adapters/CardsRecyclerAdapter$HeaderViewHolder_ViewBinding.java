package ca.zalmerix.newlook.ui.home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class CardsRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CardsRecyclerAdapter.HeaderViewHolder target;

  public CardsRecyclerAdapter$HeaderViewHolder_ViewBinding(CardsRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.sectionLabel1 = Utils.findRequiredViewAsType(source, R.id.section_label1, "field 'sectionLabel1'", TextView.class);
    target.sectionLabel2 = Utils.findRequiredViewAsType(source, R.id.section_label2, "field 'sectionLabel2'", TextView.class);
    target.sectionLabel3 = Utils.findRequiredViewAsType(source, R.id.section_label3, "field 'sectionLabel3'", TextView.class);
  }

  @Override
  public void unbind() {
    CardsRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionLabel1 = null;
    target.sectionLabel2 = null;
    target.sectionLabel3 = null;
  }
}
