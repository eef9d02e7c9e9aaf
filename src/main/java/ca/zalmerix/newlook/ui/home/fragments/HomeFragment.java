/*
 * Home screen: a collapsing header greeting the user, and a paged product list with
 * pull-to-refresh and wishlist toggling. The presenter drives the screen through the view
 * callbacks (showUser, showProducts, appendProducts, showLoading, hideLoading). These update the
 * adapter together with two flags, canLoadMore and loading, which the scroll listener reads so
 * that each page is requested only once. setupViews needs the interactor set in onAttach. Both
 * onResume and onRefresh call the presenter's onResume, and onRefresh then asks for a refresh.
 */
package ca.zalmerix.newlook.ui.home.fragments;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.CartSummary;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.ui.home.adapters.HomeProductsAdapter;
import ca.zalmerix.newlook.ui.home.contract.ComparisonContract;
import ca.zalmerix.newlook.utils.helpers.FrameChecker;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment<ComparisonContract.ComparisonPresenter>
    implements SwipeRefreshLayout.OnRefreshListener, ComparisonContract.ComparisonView,
    HomeProductsAdapter.ProductActionListener {

  public interface HomeInteractor extends BaseInteractor {
    void setToolbar(Toolbar toolbar);
  }

  @Inject
  Navigator navigator;
  @Inject
  OrderController flowNavigator;
  @Inject
  FrameChecker savedItemsManager;

  @BindView(R.id.header_logo)
  ImageView headerLogo;
  @BindView(R.id.logo)
  ImageView logo;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_layout)
  CollapsingToolbarLayout toolbarLayout;
  @BindView(R.id.app_bar)
  AppBarLayout appBar;
  @BindView(R.id.recycler_home)
  RecyclerView recyclerHome;
  @BindView(R.id.user_name)
  TextView userName;
  @BindView(R.id.pull_to_refresh)
  SwipeRefreshLayout pullToRefreshView;
  @BindView(R.id.view_separator)
  View viewSeparator;

  private LinearLayoutManager layoutManager;
  private HomeProductsAdapter adapter;
  /**
   * False until products arrive. It is cleared when a next page is requested and set again by
   * showProducts or appendProducts, so one page never triggers two requests.
   */
  private boolean canLoadMore = false;
  /**
   * True during the first load and after a pull-to-refresh. showLoading passes its negation to the
   * adapter, so the adapter's loading state is switched on only while loading more pages, not
   * during a full reload.
   */
  private boolean loading = true;

  private HomeInteractor interactor;

  public static HomeFragment newInstance() {

    Bundle args = new Bundle();

    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  private void setupViews() {
    layoutManager = new LinearLayoutManager(getContext());
    recyclerHome.setLayoutManager(layoutManager);
    recyclerHome.setHasFixedSize(true);
    recyclerHome.addOnScrollListener(createScrollListener());

    adapter = new HomeProductsAdapter(getContext());
    adapter.setListener(this);
    adapter.setFrameChecker(savedItemsManager);
    recyclerHome.setAdapter(adapter);

    pullToRefreshView.setOnRefreshListener(this);

    ViewUtils.styleRefreshLayout(getActivity(), pullToRefreshView);
    // The refresh spinner starts at once for the first load, and hideLoading stops it.
    pullToRefreshView.setRefreshing(true);

    interactor.setToolbar(toolbar);
    // Show the small logo and dark menu icon once the header is almost collapsed
    appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {

      // Example: with a minimum height of 56 px and a layout 300 px tall, an offset of -200 leaves
      // 100 < 112, so the dark icon is used and the small logo fades in over 400 ms; above that
      // threshold the logo is hidden at once.
      if (toolbarLayout.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(toolbarLayout) * 2) {
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu));
        logo.animate()
            .alpha(1f)
            .setDuration(400);
      } else {
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_white));
        logo.animate()
            .alpha(0f)
            .setDuration(0);
      }
    });
  }

  private RecyclerView.OnScrollListener createScrollListener() {
    return new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls can trigger paging.
        if (dy > 0) {
          int visibleItemCount = layoutManager.getChildCount();
          int totalItemCount = layoutManager.getItemCount();
          int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

          // Request the next page a few items before reaching the end
          if (canLoadMore && !loading && (visibleItemCount + pastVisiblesItems + 8) >= totalItemCount) {
            // Cleared before the presenter call, so scroll events that follow cannot request the
            // same page again.
            canLoadMore = false;
            getPresenter().loadNextPage();
          }
        }
      }
    };
  }

  @Override
  public void onRefresh() {
    // Setting loading here keeps showLoading from switching on the adapter's loading state during
    // a full refresh.
    loading = true;
    getPresenter().onResume();
    getPresenter().refresh();
  }

  @Override
  public void openFrame(Product frame) {
    navigator.openProduct(getContext(), frame);
  }

  @Override
  public void removeFrame(Product frame, int productIndex) {
    // Guests are sent to confirmAction instead of changing the wishlist. A saved frame needs
    // dialog confirmation before removal, while an unsaved one is added at once.
    if (getPresenter().isLoggedIn()) {
      if (savedItemsManager.contains(frame.getObjectId())) {
        DialogUtils.showConfirmDialog(getContext(),
            getResources().getString(R.string.remove_frame_title),
            getResources().getString(R.string.remove_frame_confirm_msg),
            getResources().getString(R.string.remove),
            getResources().getString(android.R.string.cancel),
            false,
            view -> {
                // The row is redrawn before the presenter call and again from the callback the
                // presenter receives, so it updates both before and after the change.
                adapter.refreshItem(productIndex);
                getPresenter().removeFromWishlist(() -> adapter.refreshItem(productIndex), frame.getObjectId());
            },
            null);
      } else {
        adapter.refreshItem(productIndex);
        getPresenter().addToWishlist(() -> adapter.refreshItem(productIndex), frame.getObjectId());
      }
    } else {
      flowNavigator.confirmAction(getContext());
    }
  }
  @Override
  public void showUser(CustomerProfile user) {
    // A gender value of 1 selects the men's header image, and every other value selects the
    // women's image.
    userName.setText(user.getFirstname() + "!");
    headerLogo
        .setImageDrawable(user.getGender() == 1 ? ContextCompat.getDrawable(getContext(), R.drawable.home_image_men2)
            :
                ContextCompat.getDrawable(getContext(), R.drawable.home_images_women2));
  }

  @Override
  public void showOffer(CartSummary offer) {
    adapter.setOffer(offer);
  }

  @Override
  public void openPromotion(OrderSummary offer) {
    navigator.openOrderDetails(getContext(), offer);
  }

  @Override
  public void showProducts(List<Product> products) {
    loading = false;
    canLoadMore = true;
    adapter.setProducts(products);
  }

  @Override
  public void showLoading() {
    canLoadMore = false;
    // With loading true (first load or refresh), this passes false, so the adapter's loading state
    // is switched on only for page loads.
    adapter.setLoading(!loading);
  }

  @Override
  public void appendProducts(List<Product> products) {
    loading = false;
    canLoadMore = true;
    adapter.addProducts(products);
  }

  @Override
  public void hideLoading() {
    pullToRefreshView.setRefreshing(false);
    adapter.setLoading(false);
  }

  @Override
  public void openOrders() {
    // Replaces the content of home_frame with the orders screen.
    this.interactor.replaceFragment(OrdersFragment.newInstance(), R.id.home_frame, false);
  }

  @Override
  public void showProgress() {
    // Hides the name and separator and shows the unisex header image.
    userName.setVisibility(View.GONE);
    viewSeparator.setVisibility(View.GONE);
    headerLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.header_image_unisex));
  }

  @Override
  public void hideProgress() {
    adapter.notifyDataSetChanged();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Checks the type before casting, so a host that does not implement the interface fails with
    // this message rather than a bare cast error.
    if (!(context instanceof HomeInteractor)) {
      throw new ClassCastException("Your class must implement HomeInteracor");
    }
    interactor = (HomeInteractor) context;
  }

  @Override public void onResume() {
    super.onResume();
    getPresenter().onResume();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }
}
