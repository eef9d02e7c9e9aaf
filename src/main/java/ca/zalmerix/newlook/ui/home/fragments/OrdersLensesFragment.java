/*
 * Shows contact-lens orders in a pull-to-refresh list, or an empty panel with an appointment
 * button when there are no orders or loading fails. The hosting activity must implement
 * LensOrdersInteractor, which is checked in onAttach, and it receives the toolbar once the view
 * exists. The presenter drives the screen through the AlertsView callbacks showLoading,
 * hideLoading, showAlerts, showNoAlerts, showAlertError and setAlertsEnabled. A swipe down asks
 * the presenter to reload, and tapping an order opens its details through orderNavigator. As the
 * app bar collapses, a logo fades in.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.ui.home.adapters.LensesOrdersRecyclerAdapter;
import ca.zalmerix.newlook.ui.home.contract.AlertsContract;
import ca.zalmerix.newlook.ui.others.WebViewActivity;
import ca.zalmerix.newlook.utils.navigation.AppointmentScheduler;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

import java.util.List;
import java.util.Locale;

public class OrdersLensesFragment extends BaseFragment<AlertsContract.AlertsPresenter>
    implements SwipeRefreshLayout.OnRefreshListener, AlertsContract.AlertsView,
    LensesOrdersRecyclerAdapter.OnLensesOrderClickListener {
  @BindView(R.id.discount_url) TextView discountUrl;
  @BindView(R.id.customFontTextView) TextView customFontTextView;
  @BindView(R.id.toolbar_title) LinearLayout toolbarTitle;
  @BindView(R.id.logo) ImageView logo;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
  @BindView(R.id.app_bar) AppBarLayout appBar;
  @BindView(R.id.empty_title) TextView emptyTitle;
  @BindView(R.id.empty_sub_title) TextView emptySubTitle;
  @BindView(R.id.title_layout) LinearLayout titleLayout;
  @BindView(R.id.empty_image) ImageView emptyImage;
  @BindView(R.id.empty_description_title) TextView emptyDescriptionTitle;
  @BindView(R.id.empty_description_content) TextView emptyDescriptionContent;
  @BindView(R.id.empty_information) ImageView emptyInformation;
  @BindView(R.id.empty_done) Button emptyDone;
  @BindView(R.id.empty_list) FrameLayout emptyList;
  @BindView(R.id.recycler) RecyclerView recycler;
  @BindView(R.id.pull_to_refresh) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.note_container) LinearLayout noteContainer;

  /**
   * Set in onAttach from the host activity; setupToolbar can rely on it because onAttach runs
   * before onViewCreated.
   */
  private LensOrdersInteractor interactor;
  Navigator orderNavigator;

  /**
   * The bundle is empty, so no settings are passed in at creation.
   */
  public static OrdersLensesFragment newInstance() {
    Bundle args = new Bundle();

    OrdersLensesFragment fragment = new OrdersLensesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_orders_lenses;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupToolbar();
  }

  private void setupToolbar() {
    // Hands the toolbar to the host activity first, then sets the menu icon on it.
    interactor.setToolbar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_menu);

    // Fade the logo in when the toolbar is nearly collapsed, unless the empty state is shown
    appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
      ViewPropertyAnimator logoAnimator;
      // Fires when the visible height of the collapsing area drops below twice its minimum height.
      // For example, with a height of 600, a minimum of 112 and an offset of -400, 600 - 400 = 200
      // is below 224, so the logo fades in over 400 ms.
      if (collapsingToolbar.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbar)) {
        if (emptyList.getVisibility() == View.VISIBLE) {
          // While the empty panel is showing, the logo keeps whatever alpha it had, so it does not
          // fade in over the empty state.
          return;
        }
        logoAnimator = logo.animate().alpha(1.0f);
        logoAnimator.setDuration(400);
      } else {
        // Outside that zone the logo is hidden at once, with no animation.
        logoAnimator = logo.animate().alpha(0.0f);
        logoAnimator.setDuration(0);
      }
    });
    ViewUtils.styleRefreshLayout(getActivity(), swipeRefreshLayout);
    swipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override public void onRefresh() {
    // Only asks the presenter to reload; the spinner is turned off later through hideLoading.
    getPresenter().loadAlerts();
  }

  /**
   * Shared by the no-data and error paths. The callers set the description texts first, and this
   * method then swaps the list and toolbar title out for the empty panel.
   */
  private void showEmptyState() {
    emptyList.setVisibility(View.VISIBLE);
    recycler.setVisibility(View.GONE);
    toolbarTitle.setVisibility(View.GONE);
    emptyImage.setImageDrawable(
        ContextCompat.getDrawable(getContext(), R.drawable.ic_contact_lenses_off));
    emptyDone.setVisibility(View.VISIBLE);
    emptyDone.setText(R.string.take_appointment);
    emptyTitle.setText(getString(R.string.my_contact_lenses_first));
    emptySubTitle.setText(getString(R.string.my_contact_lenses_second));
    // Replaces any earlier listener, so repeated calls do not stack handlers.
    emptyDone.setOnClickListener(v -> AppointmentScheduler.schedule(getContext()));
  }

  @Override public void onOrderClick(OrderItem order) {
    orderNavigator.openOrderDetails(getContext(), order);
  }

  /**
   * Each call builds a new section adapter and wrapper and replaces the old ones. The list
   * therefore shows only the latest items, in a single section headed by the last-orders title.
   */
  @Override public void showAlerts(List<OrderItem> alertItems) {
    io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter mWrapper = new io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter();
    LensesOrdersRecyclerAdapter adapter =
        new LensesOrdersRecyclerAdapter(getContext(), getString(R.string.last_orders));
    adapter.setOrders(alertItems);
    adapter.setListener(this);

    mWrapper.addSection(adapter);
    // Undoes each visibility change made by showEmptyState, so the screen can move from empty back
    // to filled on a later refresh.
    emptyList.setVisibility(View.GONE);
    recycler.setVisibility(View.VISIBLE);
    toolbarTitle.setVisibility(View.VISIBLE);
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler.setHasFixedSize(true);
    recycler.setAdapter(mWrapper);
  }

  @Override public void setAlertsEnabled(boolean isEnabled) {
    // Shows the note block only when alerts are enabled; GONE also frees its layout space.
    noteContainer.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
  }

  @Override public void showLoading() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override public void hideLoading() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override public void showNoAlerts() {
    emptyDescriptionTitle.setText(getString(R.string.empty_lenses_title));
    emptyDescriptionContent.setText(getString(R.string.empty_lenses_description));
    showEmptyState();
  }

  /**
   * Uses the same texts as showNoAlerts, so a failed load looks the same to the user as an empty
   * one.
   */
  @Override public void showAlertError() {
    emptyDescriptionTitle.setText(getString(R.string.empty_lenses_title));
    emptyDescriptionContent.setText(getString(R.string.empty_lenses_description));
    showEmptyState();
  }

  @OnClick(R.id.discount_url) public void onDiscountUrlClicked() {
    Intent intent = new Intent(getActivity(), WebViewActivity.class);
    // Picks the French page when the device language is French, and the English page for any other
    // language.
    intent.putExtra("url", Locale.getDefault().getLanguage().equals("fr")
        ? "https://www.optical-shop.example/fr/rabais_postaux#"
        : "https://www.optical-shop.example/en/rabais_postaux#");
    startActivity(intent);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement the interface; a failed cast is rethrown with a message naming the
    // host and the required interface.
    try {
      interactor = (LensOrdersInteractor) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement LensOrdersInteractor");
    }
  }

  /**
   * Adds the toolbar handoff to whatever BaseInteractor requires of the host.
   */
  public interface LensOrdersInteractor extends BaseInteractor {
    void setToolbar(Toolbar toolbar);
  }
}
