/*
 * Shows one tab of the shop listing as a paged product list with pull to refresh. After the view
 * is created, the tab reads its section number from its arguments and maps it to a search filter
 * for the presenter. The presenter then drives the list through the ListingEditView callbacks.
 * Three flags coordinate the work. loading is true while a first page is pending. pageLoaded is
 * cleared while a next page is being fetched. hasError copies the presenter's error state into the
 * adapter. A remove click first updates the adapter and then passes the presenter the product id
 * and a callback that acts on the same position.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.ui.home.adapters.ShopProductsAdapter;
import ca.zalmerix.newlook.ui.home.contract.ListingEditContract;
import ca.zalmerix.newlook.utils.helpers.FrameChecker;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

import java.util.List;

public class ShopTabFragment
        extends BaseFragment<ListingEditContract.ListingEditPresenter>
        implements
        SwipeRefreshLayout.OnRefreshListener,
        ListingEditContract.ListingEditView,
        ShopProductsAdapter.ProductClickListener {

    @BindView(R.id.recycler_home) RecyclerView recyclerHome;
    @BindView(R.id.pull_to_refresh) SwipeRefreshLayout swipeRefreshLayout;

    Navigator navigator;
    FrameChecker frameChecker;
    OrderController dialogs;

    private int sectionNumber;
    private String sectionFilter;
    private LinearLayoutManager layoutManager;
    private ShopProductsAdapter productsAdapter;

    /**
     * The scroll listener checks pageLoaded and loading together. It requests a next page only
     * after a page has arrived and while no first-page load is pending.
     */
    private boolean pageLoaded = false;
    private boolean loading = true;
    private boolean hasError = false;

    /**
     * The section number is stored in the arguments bundle so it survives the fragment being
     * recreated. readSectionArguments reads it back under the same key.
     */
    public static ShopTabFragment newInstance(int sectionNumber) {

        ShopTabFragment tabFragment = new ShopTabFragment();

        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        tabFragment.setArguments(args);

        return tabFragment;
    }

    /**
     * Call this only after views are bound, because it uses recyclerHome and swipeRefreshLayout.
     * sectionFilter must already be set, since it goes to the presenter as the last step.
     */
    private void setupViews(boolean initialLoading) {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerHome.setLayoutManager(layoutManager);
        recyclerHome.setHasFixedSize(true);
        recyclerHome.addOnScrollListener(createScrollListener());

        productsAdapter = new ShopProductsAdapter(getContext());
        productsAdapter.setProductClickListener(this);
        productsAdapter.setFrameChecker(frameChecker);
        recyclerHome.setAdapter(productsAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        ViewUtils.styleRefreshLayout(getActivity(), swipeRefreshLayout);
        // The spinner is shown before any data is requested, and hideLoading turns it off once the
        // presenter answers.
        swipeRefreshLayout.setRefreshing(true);
        productsAdapter.setInitialLoading(initialLoading);

        getPresenter().setSearchQuery(sectionFilter);
    }

    private void readSectionArguments() {
        sectionNumber = getArguments().getInt("section_number");
        sectionFilter = null;
        // Sections 1 to 3 map to fixed filter keys. Section 0 and any other number leave
        // sectionFilter null, but only section 0 sets initialLoading.
        switch (sectionNumber) {
            case 1:
                sectionFilter = "new";
                break;
            case 2:
                sectionFilter = "popular";
                break;
            case 3:
                sectionFilter = "2for1";
                break;
        }
        // section 0 is the unfiltered listing
        setupViews(sectionNumber == 0);
    }

    private RecyclerView.OnScrollListener createScrollListener() {

        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls, where dy is greater than 0, can trigger paging.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (pageLoaded && !loading) {
                        // Paging starts eight rows before the end. Example: 5 visible rows
                        // starting at position 17 in a 30-item list gives 5 + 17 + 8 = 30, which
                        // is at least 30, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems + 8) >= totalItemCount) {
                            // pageLoaded is cleared before the request so that more scroll events
                            // do not call loadNextPage again. showItems or appendItems sets it
                            // back.
                            pageLoaded = false;
                            getPresenter().loadNextPage();
                        }
                    }
                }
            }
        };
    }

    // OnRefreshListener ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onRefresh() {
        // Setting loading marks a new first page as pending, which blocks paging until showItems
        // arrives.
        loading = true;
        productsAdapter.setLoading(false);
        getPresenter().refresh();
    }

    // ProductClickListener ////////////////////////////////////////////////////////////////////////

    @Override
    public void onProductClicked(Product product) {
        navigator.openProduct(getContext(), product);
    }

    @Override
    public void onRemoveClicked(Product product, int position) {
        if (getPresenter().isLoggedIn()) {
            // Removing a frame needs confirmation in a dialog. Other products are removed at once.
            if (frameChecker.isFrame(product.getObjectId())) {
                DialogUtils.showConfirmDialog(getContext(),
                        getResources().getString(R.string.remove_frame_title),
                        getResources().getString(R.string.remove_frame_confirm_msg),
                        getResources().getString(R.string.remove),
                        getResources().getString(android.R.string.cancel),
                        false,
                        view -> {
                            productsAdapter.removeProduct(position);
                            getPresenter().removeFromWishlist(() -> productsAdapter.removeProduct(
                                    position), product.getObjectId());
                        }, null);
            } else {
                productsAdapter.removeProduct(position);
                getPresenter().addToWishlist(() -> productsAdapter.removeProduct(position),
                        product.getObjectId());
            }

        } else {
            // A signed-out user gets a prompt from the OrderController, and the list stays as it
            // is.
            dialogs.confirmAction(getContext());
        }
    }

    // ListingEditView /////////////////////////////////////////////////////////////////////////////

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        productsAdapter.setLoading(false);
    }

    @Override
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void refreshItems() {
        productsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showItems(List<Product> products) {
        loading = false;
        pageLoaded = true;
        // An empty result puts the adapter in its empty state, but the empty list is still passed
        // to setProducts.
        if (products.isEmpty()) {
            productsAdapter.setEmptyState(true);
        } else {
            productsAdapter.setEmptyState(false);
        }
        productsAdapter.setProducts(products);
    }

    @Override
    public void onLoadComplete(boolean showToast) {
        // This path records a listing error: it tells the presenter, flags the adapter, and sets
        // the same adapter again so the RecyclerView drops and rebuilds its rows.
        getPresenter().markListingError();
        hasError = true;
        productsAdapter.setHasError(hasError);
        recyclerHome.setAdapter(productsAdapter);
        // The navigator's error screen appears only when showToast is false.
        if (!showToast) {
            navigator.showError(getContext());
        }
    }

    @Override
    public void showLoading() {
        pageLoaded = false;
        // The adapter's loading state is turned on only when loading is false, which means for
        // later pages. During a first load only the swipe spinner shows.
        productsAdapter.setLoading(!loading);
    }

    @Override
    public void appendItems(List<Product> products) {
        loading = false;
        pageLoaded = true;
        productsAdapter.appendProducts(products);
    }

    @Override
    public void setHasError(boolean listingError) {
        hasError = listingError;
        productsAdapter.setHasError(hasError);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_shop_item;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the presenter is asked to refresh, and the presenter decides whether a
        // reload is needed.
        getPresenter().refreshIfPending();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here, not in onCreate, because setupViews uses the bound views.
        readSectionArguments();
    }
}
