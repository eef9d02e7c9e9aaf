/*
 * Shows the shipping choices for a lens renewal as up to two sections of one list, and reports the
 * user's pick to both the host context and the presenter. The presenter calls showExpeditions with
 * two lists, and each non-empty list becomes its own adapter section with this fragment as its
 * selection listener. A pick in either section enables the next-step button and puts both sections
 * into the same mode. It then tells the interactor and forwards the method code to the presenter.
 * onAttach must run before any click or selection, because those paths use the interactor it
 * stores.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.ShippingMethod;
import ca.zalmerix.newlook.ui.lensesrenewal.adapters.ExpeditionRecyclerAdapter;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.LensesRenewalContract;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public class LensExpeditionModesFragment extends BaseFragment<LensesRenewalContract.Presenter>
    implements SwipeRefreshLayout.OnRefreshListener, LensesRenewalContract.View,
    ExpeditionRecyclerAdapter.SelectionListener {

  /**
   * Host context, cast in onAttach; it receives selection changes and next-step requests.
   */
  private Interactor interactor;
  /**
   * Stays null until showExpeditions gets a non-empty store list, which is why onSelected checks
   * both section adapters for null.
   */
  private ExpeditionRecyclerAdapter pickStoreAdapter;
  private ExpeditionRecyclerAdapter canadaPostAdapter;
  /**
   * Sectioned container for the two adapters; it is rebuilt on every showExpeditions call and
   * becomes the recycler's adapter.
   */
  private SectionedRecyclerViewAdapter concatAdapter;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.btn_next_step)
  Button btnNextStep;
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Contract the host context must implement; onAttach throws if it does not.
   */
  public interface Interactor extends BaseFragment.BaseInteractor {
    void onNextStepRequested();

    void onSelectionChanged(boolean isSelectionValid);
  }

  public static LensExpeditionModesFragment newInstance() {
    Bundle args = new Bundle();
    LensExpeditionModesFragment fragment = new LensExpeditionModesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_lens_expedition_modes;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpSwipeRefresh();
  }
private void setUpSwipeRefresh(){
   ViewUtils.styleRefreshLayout(getActivity(),swipeRefreshLayout);
    swipeRefreshLayout.setOnRefreshListener(this);
}

  @Override public void onRefresh() {
    getPresenter().load();
  }

  @Override public void showExpeditions(List<ShippingMethod> shippingMethodsCanadaPost,
      List<ShippingMethod> shippingMethodsStore) {
    // Once results are shown, pull-to-refresh is turned off, so the user can no longer pull to
    // reload this list.
    swipeRefreshLayout.setEnabled(false);
    btnNextStep.setVisibility(View.VISIBLE);
    concatAdapter = new SectionedRecyclerViewAdapter();
    // The canadaPostAdapter section goes in before the store section. An empty list adds no
    // section, so with both lists empty the recycler is empty while the next-step button is still
    // visible.
    if (!shippingMethodsCanadaPost.isEmpty()) {
      canadaPostAdapter =
          new ExpeditionRecyclerAdapter(getContext(), getString(R.string.canada_post), false);
      canadaPostAdapter.setItems(shippingMethodsCanadaPost);
      canadaPostAdapter.setSelectionListener(this);
      concatAdapter.addSection(canadaPostAdapter);
    }
    if (!shippingMethodsStore.isEmpty()) {
      pickStoreAdapter =
          new ExpeditionRecyclerAdapter(getContext(), getString(R.string.pick_on_store), true);
      pickStoreAdapter.setItems(shippingMethodsStore);
      pickStoreAdapter.setSelectionListener(this);
      concatAdapter.addSection(pickStoreAdapter);
    }
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler.setHasFixedSize(true);
    recycler.setAdapter(concatAdapter);
  }

  @Override public void onSelected(boolean isStorePickupItem, String shippingMethodCode) {
    // Any pick makes the button usable, and nothing in this class disables it again.
    btnNextStep.setEnabled(true);
    // both sections get mode 2 when a store pickup is selected, mode 1 otherwise
    if (isStorePickupItem) {
      if (pickStoreAdapter != null) {
        pickStoreAdapter.setMode(2);
      }
      if (canadaPostAdapter != null) {
        canadaPostAdapter.setMode(2);
      }
    } else {
      if (pickStoreAdapter != null) {
        pickStoreAdapter.setMode(1);
      }
      if (canadaPostAdapter != null) {
        canadaPostAdapter.setMode(1);
      }
    }
    // Rebinds the rows of both sections so the mode change reaches rows that are already bound.
    concatAdapter.notifyDataSetChanged();
    // The interactor's boolean gets whether the picked item came from the store section.
    interactor.onSelectionChanged(isStorePickupItem);
    getPresenter().selectShippingMethod(shippingMethodCode);
  }

  @Override public void showLoading() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override public void hideLoading() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast fails unless the host implements Interactor, and the failure is rethrown with a
    // message stating that requirement.
    try {
      interactor = (LensExpeditionModesFragment.Interactor) context;
    } catch (ClassCastException e) {
      throw new
          ClassCastException(
          context.toString() + " must implement LensExpeditionModesInteractor");
    }
  }

  /**
   * Moving on is left entirely to the host; the fragment does not check here that a method was
   * picked.
   */
  @OnClick(R.id.btn_next_step) public void onNextBtnRequested() {
    interactor.onNextStepRequested();
  }


  /**
   * A click on the refresh layout itself starts the same presenter load as a pull.
   */
  @OnClick(R.id.swipe_refresh) public void onSwipeRefreshListener(){
    onRefresh();
  }
}
