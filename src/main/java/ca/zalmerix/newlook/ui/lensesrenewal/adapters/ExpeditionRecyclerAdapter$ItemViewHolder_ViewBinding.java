/*
 * Butter Knife binding for a shipping-method row. It fills the holder's radio button, duration
 * label, two dividers and container from the row view, and wires both the radio button and the
 * container to the same onRadioOrContainerClicked handler through debouncing listeners. The two
 * clicked views are kept in fields so that unbind can detach their listeners later. unbind may run
 * only once; a second call throws.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.adapters;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class ExpeditionRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExpeditionRecyclerAdapter.ItemViewHolder target;

  private View containerClickView;

  private View nameClickView;

  public ExpeditionRecyclerAdapter$ItemViewHolder_ViewBinding(final ExpeditionRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the row, and the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.expedition_name, "field 'expeditionName' and method 'onRadioOrContainerClicked'");
    target.expeditionName = Utils.castView(view, R.id.expedition_name, "field 'expeditionName'", AppCompatRadioButton.class);
    nameClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioOrContainerClicked();
      }
    });
    target.expeditionDuration = Utils.findRequiredViewAsType(source, R.id.expedition_duration, "field 'expeditionDuration'", TextView.class);
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onRadioOrContainerClicked'");
    target.container = view;
    containerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioOrContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpeditionRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expeditionName = null;
    target.expeditionDuration = null;
    target.topDivider = null;
    target.bottomDivider = null;
    target.container = null;

    // Listeners are removed before the view references are dropped, so recycled views no longer
    // call into the released holder.
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }
}
