/*
 * Shows a store locator: a searchable list of stores, an empty state and a region picker in the
 * options menu. Once the view exists, it sets up the list and a GoogleApiClient. Connecting that
 * client in onStart leads to a location permission request through StoresFragmentPermissions.
 * requestLocation then reads the last known location and passes it to the presenter; when there is
 * none, the presenter refreshes nearby data instead. The presenter answers through NearbyView.
 * showNearby caches the region list for the picker, and showStores or showFoundStores fill the
 * list.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.ui.home.adapters.StoresRecyclerAdapter;
import ca.zalmerix.newlook.ui.home.contract.NearbyContract;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.BottomPickerDialog;
import ca.zalmerix.newlook.utils.viewsutils.PickerItem;
import ca.zalmerix.newlook.utils.viewsutils.SearchBar;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import permissions.dispatcher.PermissionRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StoresFragment
        extends BaseFragment<NearbyContract.NearbyPresenter>
        implements
        NearbyContract.NearbyView,
        StoresRecyclerAdapter.StoreClickListener,
        SearchBar.OnSearchListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search) SearchBar search;
    @BindView(R.id.recycler_stores) RecyclerView recyclerStores;
    @BindView(R.id.title_layout) LinearLayout titleLayout;
    @BindView(R.id.empty_stores) FrameLayout emptyStores;

    Navigator navigator;

    private StoresFragmentCallbacks interactor;
    private GoogleApiClient googleApiClient;
    private StoresRecyclerAdapter adapter;
    /**
     * The last location read by requestLocation. It is null when the read failed or no fix was
     * available.
     */
    private Location location;
    /**
     * The region list from the latest showNearby call. It is null until then, and while it is null
     * the region picker opens with no items.
     */
    private List<Brand> storeList;

    private BottomPickerDialog regionDialog;

    public StoresFragment() {}

    public static StoresFragment newInstance() {

        Bundle args = new Bundle();
        StoresFragment storesFragment = new StoresFragment();
        storesFragment.setArguments(args);

        return storesFragment;
    }

    private void setupViews() {
        interactor.onToolbarReady(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        search.setOnSearchListener(this);

        recyclerStores.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerStores.setHasFixedSize(true);
        adapter = new StoresRecyclerAdapter(getContext());
        recyclerStores.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        recyclerStores.addItemDecoration(itemDecoration);
        adapter.setStoreClickListener(this);

        // The client is built only once per fragment instance, so recreating the view does not
        // make a second client. onStart and onStop reuse it.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnectionSuspended(int cause) {

                        }

                        @Override
                        public void onConnected(Bundle bundle) {
                            // Permission is requested on each successful connect, and onStart
                            // reconnects on every start, so this can run many times.
                            StoresFragmentPermissions.requestLocationPermission(StoresFragment.this);
                        }
                    })
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    private void showRegionDialog() {
        // Each menu tap makes a new dialog and replaces the previous reference.
        regionDialog = new BottomPickerDialog(getContext());
        regionDialog.setTitle(R.string.region);
        regionDialog.setCancelable(true);
        regionDialog.setCanceledOnTouchOutside(true);
        // The picked id is sent to the presenter as the selected region.
        regionDialog.setOnItemPickedListener(regionId -> {
            getPresenter().selectRegion(regionId);
            return true;
        });
        regionDialog.show();
        // Items are added after show(). When no region list has been cached, the dialog stays
        // empty.
        if (storeList != null) {
            buildRegionItems(storeList);
        }
    }

    private void buildRegionItems(List<Brand> brands) {
        List<PickerItem> items = new ArrayList<>();
        for (int i = 0; i < brands.size(); i++) {
            PickerItem item = new PickerItem();
            // The cast narrows the brand id to the int that the picker item holds.
            item.setId((int) brands.get(i).getId());
            // The French name is used only when the device language code is exactly "fr". Every
            // other locale gets the English name.
            item.setName(Locale.getDefault().getLanguage().equals("fr") ?
                    brands.get(i).getNameFr() :
                    brands.get(i).getNameEn());
            items.add(item);
        }
        regionDialog.setItems(items);
    }

    /**
     * showList and clearNearby switch the same two views in opposite directions, so only one of
     * the list and the empty state is visible.
     */
    private void showList() {
        emptyStores.setVisibility(View.GONE);
        recyclerStores.setVisibility(View.VISIBLE);
    }

    @Override public void clearNearby() {
        emptyStores.setVisibility(View.VISIBLE);
        recyclerStores.setVisibility(View.GONE);
    }

    // StoreClickListener //////////////////////////////////////////////////////////////////////////

    @Override
    public void onStoreClicked(StoreLocation store) {
        navigator.openStore(getContext(), store);
    }

    // SearchListener //////////////////////////////////////////////////////////////////////////////

    @Override
    public void onSearchTextChanged(String query) {
        // Typing and submitting both run the same area search. Clearing the search goes back to
        // the nearby results.
        getPresenter().searchArea(query);
    }

    @Override
    public void onSearchCleared() {
        getPresenter().loadNearby();
    }

    @Override
    public void onSearchSubmitted(String query) {
        getPresenter().searchArea(query);
    }

    // NearbyView //////////////////////////////////////////////////////////////////////////////////

    @Override
    public void showNearby(List<Brand> brands) {
        // The list is only cached here. Nothing is shown until the region dialog is opened.
        storeList = brands;
    }

    @Override
    public void showStores(List<StoreLocation> stores, Integer favoriteStoreId) {
        showList();
        // favoriteStoreId is an Integer, so a null value can reach the adapter.
        adapter.setFavoriteStoreId(favoriteStoreId);
        adapter.setStores(stores);
    }

    @Override
    public void showFoundStores(List<StoreLocation> stores) {
        showList();
        adapter.setStores(stores);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_stores;
    }

    /**
     * The dialog cannot be cancelled, so the user must pick Allow or Deny, which call proceed or
     * cancel on the pending permission request.
     */
    void showPermissionDialog(PermissionRequest callback) {
        new AlertDialog.Builder(getContext()).setCancelable(false)
                .setTitle(R.string.permission_ACCESS_COARSE_LOCATION_title)
                .setMessage(R.string.permission_ACCESS_COARSE_LOCATION_msg)
                .setPositiveButton(R.string.allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.proceed();
                    }
                })
                .setNegativeButton(R.string.deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.cancel();
                    }
                })
                .show();
    }

    public void requestLocation() {
        // Either fine or coarse permission is enough. If neither is granted, the method returns
        // without telling the presenter anything.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation().addOnCompleteListener(result -> {
                // A failed task and a missing last fix are handled the same way: both fall back to
                // refreshNearby.
                location = result.isSuccessful() ? result.getResult() : null;
                if (location != null) {
                    getPresenter().updateLocation(location);
                } else {
                    getPresenter().refreshNearby();
                }
            });
        }
    }

    void onLocationPermissionDenied() {
        // When permission is denied, nearby data still loads, just without a location.
        getPresenter().refreshNearby();
    }

    void showPermissionSnackbar() {
        // Shows a snackbar that stays until dismissed. Its Settings action opens this app's system
        // details page, where the permission can be changed by hand.
        Snackbar.make(recyclerStores,
                getResources().getString(R.string.permission_ACCESS_COARSE_LOCATION_ask_again),
                Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.settings), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast is wrapped so the error message names the host context that lacks the
            // interface.
            interactor = (StoresFragmentCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement StoresInteractor");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_stores, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_region_filter) {
            showRegionDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and results are passed on to StoresFragmentPermissions.
        StoresFragmentPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // googleApiClient is created in setupViews, which runs from onViewCreated before onStart,
        // so it is set by this point.
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnecting on every stop pairs with connect in onStart, so onConnected and the
        // permission request run again each time the screen returns.
        googleApiClient.disconnect();
    }

    public interface StoresFragmentCallbacks extends BaseFragment.BaseInteractor {

        void onToolbarReady(Toolbar toolbar);
    }
}
