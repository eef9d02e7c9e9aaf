/*
 * Shows the user's saved product selections in a pull-to-refresh list under a collapsing app bar,
 * or an empty-state panel when there are none. Once the view exists, initViews wires the toolbar,
 * the RecyclerView adapter and the refresh listener, and starts the refresh spinner. The presenter
 * then drives the screen through showLoading, showPhotos or showNoPhotos, and hideLoading. The
 * shouldRefresh flag is set by a swipe and cleared when photos arrive, and it decides whether the
 * adapter shows its own loading state. Removing an item takes it out of the adapter at once and
 * gives the presenter a callback that puts it back at the same position.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.ui.home.adapters.SelectionProductsAdapter;
import ca.zalmerix.newlook.ui.home.contract.PhotosContract;
import ca.zalmerix.newlook.utils.helpers.FrameChecker;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class SelectionsFragment extends BaseFragment<PhotosContract.PhotosPresenter>
    implements SwipeRefreshLayout.OnRefreshListener,
    PhotosContract.PhotosView,
    SelectionProductsAdapter.ProductActionListener {

    /**
     * The argument bundle is empty; the screen takes no parameters.
     */
    public static SelectionsFragment newInstance() {
        Bundle args = new Bundle();
        SelectionsFragment fragment = new SelectionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.toolbar_title)
    LinearLayout toolbarTitle;
    @BindView(R.id.selection_recycler)
    RecyclerView selectionRecycler;

    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_sub_title)
    TextView emptySubTitle;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_description_title)
    TextView emptyDescriptionTitle;
    @BindView(R.id.empty_description_content)
    TextView emptyDescriptionContent;
    @BindView(R.id.empty_information)
    ImageView emptyInformation;
    @BindView(R.id.empty_done)
    Button emptyDone;
    @BindView(R.id.empty_list)
    FrameLayout emptyList;

    @Inject
    Navigator navigator;
    @Inject
    FrameChecker removalChecker;

    private SelectionProductsAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Starts true and is set again on each swipe, then cleared by showPhotos. showLoading passes
     * its negation to the adapter, so the adapter's own loading indicator appears only for loads
     * started while this is false.
     */
    private boolean shouldRefresh = true;
    /**
     * Set true when photos are shown and false when a load starts.
     */
    private boolean loaded = false;
    /**
     * The host activity, cast in onAttach. It receives the toolbar and performs the switch to the
     * shopping screen.
     */
    SelectionInteractor interactor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selection;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement SelectionInteractor. Otherwise attaching fails at once with
            // a ClassCastException that names the context, instead of failing later at first use.
            interactor = (SelectionInteractor) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement SelectionInteractor");
        }
    }

    public interface SelectionInteractor extends BaseInteractor {
        void setToolbar(Toolbar toolbar);
    }

    @OnClick(R.id.empty_done)
    public void onEmptyButtonClicked() {
        // Replaces what is in home_frame with a new ShoppingFragment. This is reached from the
        // empty state's button.
        interactor.replaceFragment(ShoppingFragment.newInstance(), R.id.home_frame, false);
    }

    private void initViews() {
        setupToolbar();
        layoutManager = new LinearLayoutManager(getContext());
        selectionRecycler.setLayoutManager(layoutManager);
        // Lets RecyclerView skip re-measuring itself when only the adapter's contents change.
        selectionRecycler.setHasFixedSize(true);
        adapter = new SelectionProductsAdapter(getContext());
        adapter.setListener(this);
        selectionRecycler.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        ViewUtils.styleRefreshLayout(getActivity(), swipeRefreshLayout);
        // Shows the spinner straight away. hideLoading is the only place here that turns it off.
        swipeRefreshLayout.setRefreshing(true);
    }

    private void setupToolbar() {
        interactor.setToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // Fade the logo in once the toolbar is collapsed, unless the empty state is shown
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The visible height of the collapsing toolbar is its height plus the offset, which is
            // negative while scrolled. For a height of 600 and a minimum of 112, the threshold is
            // 224, so the logo fades in once the offset drops below -376. Fading in takes 400 ms
            // and fading out is immediate.
            if (collapsingToolbar.getHeight() + verticalOffset < (2 * ViewCompat.getMinimumHeight(collapsingToolbar))) {
                if (emptyList.getVisibility() == View.VISIBLE) {
                    // In the empty state the logo's alpha is left untouched; showNoPhotos has
                    // already hidden it.
                    return;
                }
                logo.animate().alpha(1f).setDuration(400);
            } else {
                logo.animate().alpha(0f).setDuration(0);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Marks this load as swipe-driven, so showLoading keeps the adapter's indicator off and
        // only the swipe spinner shows.
        shouldRefresh = true;
        getPresenter().loadPhotos();
    }

    @Override
    public void onProductClicked(Product product) {
        navigator.openProduct(getContext(), product);
    }

    @Override
    public void onRemoveClicked(Product product, int position) {
        // Products whose object id the checker reports as a frame need confirmation in a dialog
        // first. Other products are removed at once.
        if (removalChecker.isFrame(product.getObjectId())) {
            DialogUtils.showConfirmDialog(getContext(), getResources().getString(R.string.remove_frame_title),
                getResources().getString(R.string.remove_frame_confirm_msg),
                getResources().getString(R.string.remove),
                getResources().getString(android.R.string.cancel),
                false,
                view -> {
                    // Runs only from the dialog's remove button. The cancel listener is null, so
                    // cancelling leaves the list as it was.
                    adapter.removeItem(position);
                    // The item leaves the adapter before the presenter call. The callback
                    // re-inserts the same product at the position captured at click time.
                    getPresenter().removePhoto(() -> adapter.restoreItem(product, position), product.getObjectId());
                },
                null
            );
        } else {
            adapter.removeItem(position);
            getPresenter().removePhoto(() -> adapter.restoreItem(product, position), product.getObjectId());
        }
    }

    @Override
    public void showPhotos(List<Product> products) {
        // Reverses showNoPhotos: the logo, the list and the toolbar title come back and the empty
        // panel is hidden. Clearing shouldRefresh means a later load that does not come from a
        // swipe lets the adapter show its own loading indicator.
        logo.setVisibility(View.VISIBLE);
        emptyList.setVisibility(View.GONE);
        selectionRecycler.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.VISIBLE);
        shouldRefresh = false;
        loaded = true;
        adapter.setProducts(products);
    }

    @Override
    public void showLoading() {
        loaded = false;
        // On the first load shouldRefresh is true, so this passes false. A load started after
        // photos were shown, and not by a swipe, passes true.
        adapter.setLoading(!shouldRefresh);
    }

    @Override
    public void hideLoading() {
        // Stops both indicators whichever one was showing.
        swipeRefreshLayout.setRefreshing(false);
        adapter.setLoading(false);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
    }

    @Override
    public void showNoPhotos() {
        // Hides the list, logo and title and fills the empty panel with selection-specific texts
        // and image. It also shows the done button, which leads to the shopping screen.
        logo.setVisibility(View.GONE);
        emptyList.setVisibility(View.VISIBLE);
        selectionRecycler.setVisibility(View.GONE);
        toolbarTitle.setVisibility(View.GONE);
        emptyDescriptionTitle.setText(getString(R.string.select_description_title));
        emptyDescriptionContent.setText(getString(R.string.select_description_description));
        emptyImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_selections_off));
        emptyDone.setVisibility(View.VISIBLE);
        emptyTitle.setText(getString(R.string.my));
        emptySubTitle.setText(getString(R.string.selection));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews touches bound views, so it runs here, after the view has been created.
        initViews();
    }
}
