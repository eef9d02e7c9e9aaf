/*
 * Shows a two-column grid of selectable appointment cards and sends the user on to a next screen
 * chosen from the selection. The cards are built from three parallel resource arrays: labels,
 * normal icons and selected icons. setupViews runs once the view exists and relies on the
 * interactor captured in onAttach. The adapter's selection callback enables the next-step button
 * and calls updateStep, which maps the selected cards back to label indices, records selectedStep
 * and passes the indices to the presenter. onNextStepRequested then combines selectedStep with the
 * presenter's extended-flow flag to pick the step passed to the navigator.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.ui.advisor.adapters.CardItem;
import ca.zalmerix.newlook.ui.home.adapters.CardsRecyclerAdapter;
import ca.zalmerix.newlook.ui.home.contract.YearsContract;
import ca.zalmerix.newlook.utils.helpers.Navigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeAppointmentFragment extends BaseFragment<YearsContract.YearsPresenter> implements YearsContract.YearsView {

  public interface HomeAppointmentInteractor extends BaseInteractor {
    void setToolbar(Toolbar toolbar);
  }

  @BindView(R.id.step_text)
  TextView stepText;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.btn_next_step)
  Button btnNextStep;

  @Inject
  OrderController flowNavigator;
  @Inject
  Navigator navigator;

  private HomeAppointmentInteractor interactor;
  private CardsRecyclerAdapter adapter;
  /**
   * -1 means nothing chosen yet, 0 or 1 means the first or second label was selected, and 2 means
   * both were. The field lives on the fragment instance, so it outlasts a rebuilt view.
   */
  private int selectedStep = -1;

  public static HomeAppointmentFragment newInstance() {
    Bundle args = new Bundle();
    HomeAppointmentFragment fragment = new HomeAppointmentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_home_appointment;
  }

  /**
   * Index i of each typed array supplies the icons for labels[i], so both arrays must be at least
   * as long as labels. Every card starts unselected.
   */
  private List<CardItem> buildItems(String[] labels, TypedArray drawable, TypedArray selectedIcons) {
    List<CardItem> result = new ArrayList<>();
    for (int i = 0; i < labels.length; i++) {
      int topIconId = drawable.getResourceId(i, -1);
      Drawable topIcon = ContextCompat.getDrawable(getContext(), topIconId);
      int topIconIdSelected = selectedIcons.getResourceId(i, -1);
      Drawable topIconSelected = ContextCompat.getDrawable(getContext(), topIconIdSelected);
      result.add(new CardItem(labels[i], topIcon, topIconSelected, false));
    }
    return result;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A host that does not implement the interface fails here, with a message naming the host,
      // rather than at a later call.
      interactor = (HomeAppointmentInteractor) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " must implement HomeAppointmentInteractor");
    }
  }

  @OnClick(R.id.btn_next_step)
  public void onNextStepRequested() {
    int option = 0;
    // For example, in the extended flow with only the first card chosen (selectedStep 0), step -1
    // opens; with selectedStep 1 or 2, or outside the extended flow, step -4 opens.
    if (selectedStep < 1 && getPresenter().isExtendedFlow()) {
      option = -1;
      navigator.openStep(getContext(), option, null);
    } else {
      navigator.openStep(getContext(), -4, null);
    }
  }

  private void setupViews() {

    interactor.setToolbar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_menu);

    String [] labels = getResources().getStringArray(R.array.appointment);
    TypedArray drawable = getResources().obtainTypedArray(R.array.appointment_image);
    TypedArray selectedIcons = getResources().obtainTypedArray(R.array.appointment_image_selected);
    // Two columns, so every card except the first sits in a half-width cell.
    GridLayoutManager layoutManager  = new GridLayoutManager(getContext(), 2);
    // The first card spans the whole row
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        if(position == 0) {
          return 2;
        }
        return 1;
      }
    });
    recycler.setLayoutManager(layoutManager);
    recycler.setHasFixedSize(true);
    // Passed as the adapter's last argument: 1 in the normal flow, -1 in the extended flow.
    int numberMax = 1;
    if (getPresenter().isExtendedFlow()) {
      numberMax = -1;
    }
    adapter = new CardsRecyclerAdapter(getContext(),
        getString(R.string.prise_de),
        getString(R.string.render_vous),
        getString(R.string.choose_options_appointment),
        buildItems(labels, drawable, selectedIcons),
        new CardsRecyclerAdapter.CardsListener() {
          @Override
          public void onActionRequired() {
            flowNavigator.confirmAction(getContext());
          }

          @Override public void onSelectionChanged(boolean enable) {
            btnNextStep.setEnabled(enable);
            // Only a selection that enables the button recomputes the step, so disabling the
            // button leaves selectedStep at its last value.
            if(enable) {
              updateStep(adapter.getItems());
            }
          }
        }, numberMax);

    recycler.setAdapter(adapter);
    // Both arrays are recycled only after buildItems has resolved every drawable from them, so
    // these lines must stay after the adapter is built.
    drawable.recycle();
    selectedIcons.recycle();

    // When the view is rebuilt, the earlier choice is selected again and the button re-enabled,
    // which keeps the UI in step with selectedStep.
    if (selectedStep > -1) {
      adapter.selectItem(selectedStep);
      btnNextStep.setEnabled(true);
    }
  }

  /**
   * Selected cards are matched to indices by comparing their label text with the first two entries
   * of the label array. Example: if both are selected, result is [0, 1] and selectedStep becomes
   * 2; if none match, selectedStep keeps its previous value.
   */
  private void updateStep(List<CardItem> cards) {
    String[] labels = getResources().getStringArray(R.array.appointment);
    List<Integer> result = new ArrayList<>();
    for (CardItem card : cards) {
      if (card.isSelected()) {
        if(card.getLabel().equals(labels[0])) {
          result.add(0);
          selectedStep = 0;
        }else if(card.getLabel().equals(labels[1])) {
          result.add(1);
          selectedStep = 1;
        }
      }
    }

    if(result.size() == 2 ) {
      selectedStep = 2;
    }

    // Uses the same test as onNextStepRequested, so the counter reads "1 of 5" on the extended
    // path and "1 of 4" otherwise.
    if (selectedStep < 1 && getPresenter().isExtendedFlow()) {
      stepText.setText("1 " + getString(R.string.of) + " " + 5);
    } else {
      stepText.setText("1 ".concat(getString(R.string.of)).concat(" ").concat(String.valueOf(4)));
    }

    getPresenter().selectYears(result);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setupViews uses the bound views and the interactor, so it must run after the view exists and
    // after onAttach.
    setupViews();
  }

}
