/*
 * Lists the user's orders under a collapsing app bar with pull-to-refresh. Orders appear in up to
 * two sections, in progress and past. When there are none, an empty state appears with a button
 * that swaps in the shopping screen and an information icon that opens a dialog. The presenter
 * updates the view through showFavorites, showNoFavorites, showLoading and hideLoading, and
 * onRefresh asks it to reload. A listener on the app bar offset fades the toolbar logo in once the
 * bar nears its collapsed height.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.app.Dialog;
import android.content.Context;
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
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.ui.home.adapters.OrdersRecyclerAdapter;
import ca.zalmerix.newlook.ui.home.contract.FavoritesContract;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

import java.util.List;

public class OrdersFragment extends BaseFragment<FavoritesContract.FavoritesPresenter> implements
  SwipeRefreshLayout.OnRefreshListener,
  FavoritesContract.FavoritesView, OrdersRecyclerAdapter.OnOrderClickListener {

  @BindView(R.id.toolbarTitle)
  LinearLayout toolbarTitle;
  @BindView(R.id.app_bar)
  AppBarLayout appBar;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.collapsingToolbar)
  CollapsingToolbarLayout collapsingToolbar;
  @BindView(R.id.logo)
  ImageView logo;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout pullToRefresh;
  @BindView(R.id.empty_list)
  FrameLayout emptyList;
  @BindView(R.id.empty_image)
  ImageView emptyImage;
  @BindView(R.id.empty_title)
  TextView emptyTitle;
  @BindView(R.id.empty_sub_title)
  TextView emptySubTitle;
  @BindView(R.id.empty_done)
  Button emptyDone;
  @BindView(R.id.title_layout)
  LinearLayout titleLayout;
  @BindView(R.id.empty_information)
  ImageView emptyInformation;
  @BindView(R.id.empty_description_title)
  TextView emptyDescriptionTitle;
  @BindView(R.id.empty_description_content)
  TextView emptyDescriptionContent;
  Navigator navigator;
  /**
   * The host activity, cast in onAttach. It is used to set up the toolbar and to replace the home
   * fragment.
   */
  private OrdersInteractor interactor;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_orders;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // The host activity must implement OrdersInteractor. Otherwise attaching throws a
      // ClassCastException naming the context.
      this.interactor = (OrdersInteractor) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement OrdersInteractor");
    }
  }

  public OrdersFragment() {
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  private void setupViews() {
    // The host sets up the toolbar first, and then the menu icon is applied to it.
    interactor.setToolbar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_menu);
    // Fade the logo in once the toolbar is almost collapsed, out otherwise
    appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
      ViewPropertyAnimator duration;
      // For example, with a collapsing height of 300 and a minimum height of 112, an offset of
      // -100 leaves 200, which is below 224, so the logo fades in over 400 ms. An offset of -50
      // leaves 250, so it disappears at once.
      if (collapsingToolbar.getHeight() + verticalOffset < (2 * ViewCompat.getMinimumHeight(collapsingToolbar))) {
        // While the empty state is visible, no fade-in starts and the logo keeps its current
        // alpha.
        if (emptyList.getVisibility() == View.VISIBLE) return;
        duration = logo.animate()
          .alpha(1.0f)
          .setDuration(400);
      } else {
        duration = logo.animate()
          .alpha(0.0f)
          .setDuration(0);
      }
    });

    ViewUtils.styleRefreshLayout(getActivity(), pullToRefresh);
    // This fragment is the refresh listener, so a pull-down calls onRefresh.
    pullToRefresh.setOnRefreshListener(this);
  }

  public static OrdersFragment newInstance() {

    Bundle args = new Bundle();

    OrdersFragment fragment = new OrdersFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onRefresh() {
    getPresenter().loadFavorites();
  }

  @Override
  public void showFavorites(List<OrderSummary> inProgressOrders, List<OrderSummary> pastOrders) {
    emptyList.setVisibility(View.GONE);
    recycler.setVisibility(View.VISIBLE);
    toolbarTitle.setVisibility(View.VISIBLE);

    // A new sectioned adapter is built on every call. An empty list adds no section, so with both
    // lists empty the recycler shows nothing and the empty state stays hidden.
    io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter adapter = new io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter();
    if (!inProgressOrders.isEmpty()) {
      OrdersRecyclerAdapter inProgressSection = new OrdersRecyclerAdapter(getContext(), getString(R.string.inprogress_orders));
      inProgressSection.setOrders(inProgressOrders);
      // Both sections report taps to onOrderClick, which opens that order's details.
      inProgressSection.setListener(this);
      adapter.addSection(inProgressSection);
    }
    if (!pastOrders.isEmpty()) {
      OrdersRecyclerAdapter pastSection = new OrdersRecyclerAdapter(getContext(), getString(R.string.past_orders));
      pastSection.setOrders(pastOrders);
      pastSection.setListener(this);
      adapter.addSection(pastSection);
    }

    // The layout manager and adapter are replaced each time, which discards any previous scroll
    // position.
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler.setHasFixedSize(true);
    recycler.setAdapter(adapter);
  }

  @Override
  public void showNoFavorites() {
    // Hides the list and toolbar title, then fills the shared empty-state views with
    // order-specific text and image.
    emptyList.setVisibility(View.VISIBLE);
    recycler.setVisibility(View.GONE);
    toolbarTitle.setVisibility(View.GONE);
    emptyInformation.setVisibility(View.VISIBLE);

    emptyDescriptionTitle.setText(getString(R.string.empty_order_description_title));
    emptyDescriptionContent.setText(getString(R.string.empty_order_description_content));
    emptyImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_orders_off));
    emptyDone.setVisibility(View.VISIBLE);
    emptyTitle.setText(getString(R.string.mes));
    emptySubTitle.setText(getString(R.string.orders));

    // The button replaces the content of home_frame with a new shopping screen, passing false to
    // the host's replaceFragment. Each call installs a new listener over the previous one.
    emptyDone.setOnClickListener(v -> interactor.replaceFragment(ShoppingFragment.newInstance(),
      R.id.home_frame, false));

  }

  @Override
  public void showLoading() {
    pullToRefresh.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    pullToRefresh.setRefreshing(false);
  }

  @Override
  public void onOrderClick(OrderSummary order) {
    navigator.openOrderDetails(getContext(), order);
  }

  @OnClick(R.id.empty_information)
  public void onEmptyInformationClicked() {
    // Builds a new titleless dialog on each click. It closes on an outside touch or on its close
    // icon.
    Dialog dialog = new Dialog(getContext());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_information);
    dialog.setCanceledOnTouchOutside(true);
    // Without a window the dialog is not shown.
    if (dialog.getWindow() == null) return;
    View container = dialog.findViewById(R.id.infos_container);
    ImageView closer = container.findViewById(R.id.infos_closer);
    closer.setOnClickListener(v -> dialog.dismiss());
    dialog.show();
  }

  public interface OrdersInteractor extends BaseInteractor {
    void setToolbar(Toolbar toolbar);
  }
}
