/*
 * Connects a DisponibilitiesFragment to its inflated layout through ButterKnife. The constructor
 * finds four required views by id, stores them in the fragment's fields and attaches click
 * listeners: the three check views call checkBtn and the next button calls nextStep. unbind()
 * undoes the same steps and may run only once per binding.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.zalmerix.newlook.R;

public class DisponibilitiesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private DisponibilitiesFragment target;

  /**
   * Keeps the clicked view apart from the fragment's field, so unbind can still remove the
   * listener after the fragment's fields have been set to null.
   */
  private View checkBeforeNoonView;

  private View checkAfterNoonView;

  private View checkEveningView;

  private View nextBtnView;

  public DisponibilitiesFragment_ViewBinding(final DisponibilitiesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and uses the description text
    // in the error message.
    view = Utils.findRequiredView(source, R.id.check_1, "field 'checkBeforeNoon' and method 'checkBtn'");
    target.checkBeforeNoon = Utils.castView(view, R.id.check_1, "field 'checkBeforeNoon'", AppCompatCheckedTextView.class);
    checkBeforeNoonView = view;
    // All three check views share the checkBtn handler, which receives the clicked view so the
    // fragment can tell which one was tapped; the debouncing listener drops repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked View to AppCompatCheckedTextView and reports the doClick and
        // checkBtn names if the type does not match.
        target.checkBtn(Utils.castParam(v, "doClick", 0, "checkBtn", 0, AppCompatCheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_2, "field 'checkAfterNoon' and method 'checkBtn'");
    target.checkAfterNoon = Utils.castView(view, R.id.check_2, "field 'checkAfterNoon'", AppCompatCheckedTextView.class);
    checkAfterNoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkBtn(Utils.castParam(v, "doClick", 0, "checkBtn", 0, AppCompatCheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_3, "field 'checkEvening' and method 'checkBtn'");
    target.checkEvening = Utils.castView(view, R.id.check_3, "field 'checkEvening'", AppCompatCheckedTextView.class);
    checkEveningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkBtn(Utils.castParam(v, "doClick", 0, "checkBtn", 0, AppCompatCheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mNextBtn' and method 'nextStep'");
    target.mNextBtn = Utils.castView(view, R.id.btn_next_step, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    // The next button takes no argument and simply calls nextStep.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep();
      }
    });
  }

  @Override
  public void unbind() {
    DisponibilitiesFragment target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBeforeNoon = null;
    target.checkAfterNoon = null;
    target.checkEvening = null;
    target.mNextBtn = null;

    // Removing each listener drops the anonymous class that refers to the fragment, so the views
    // no longer point back to it.
    checkBeforeNoonView.setOnClickListener(null);
    checkBeforeNoonView = null;
    checkAfterNoonView.setOnClickListener(null);
    checkAfterNoonView = null;
    checkEveningView.setOnClickListener(null);
    checkEveningView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
