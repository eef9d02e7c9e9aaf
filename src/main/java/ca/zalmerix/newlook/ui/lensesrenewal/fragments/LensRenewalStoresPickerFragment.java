/*
 * Lets the user pick a region and then a store from two spinners. Selections go to the
 * StoreLocatorContract presenter, and regions, stores and the chosen region or store come back
 * through the view methods. setupSpinners gives both spinners empty adapters in onViewCreated, and
 * showRegions and showStores fill them later. A location-services API client is built on first
 * setup, connected in onStart and disconnected in onStop. After requestCurrentLocation, the
 * client's connection triggers LocationPermissionHelper, and once permission is held,
 * fetchLastLocation sends the last known coordinates to searchNearby. The next-step button
 * forwards to the host activity, which must implement LensRenewalStoresPickerInteractor.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.data.model.Brand;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.ui.lensesrenewal.adapters.LocalizedNameAdapter;
import ca.zalmerix.newlook.ui.lensesrenewal.adapters.NameAdapter;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.StoreLocatorContract;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LensRenewalStoresPickerFragment
    extends BaseFragment<StoreLocatorContract.Presenter> implements StoreLocatorContract.View {

    @BindView(R.id.location_spinner)
    CustomMaterialBetterSpinner locationSpinner;
    @BindView(R.id.store_spinner)
    CustomMaterialBetterSpinner storeSpinner;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * The host activity, cast in onAttach. It receives the next-step request.
     */
    private LensRenewalStoresPickerInteractor interactor;


    //adapters for locations and stores

    private LocalizedNameAdapter locationAdapter;
    /**
     * showStores replaces this adapter each time it runs. The store click listener reads items
     * through this field at click time, so positions always refer to the current list.
     */
    private NameAdapter storeAdapter;

    /**
     * Built once in setupSpinners. onStart and onStop use it without a null check, which relies on
     * onViewCreated running before onStart in the fragment lifecycle.
     */
    private GoogleApiClient apiClient;

    public static LensRenewalStoresPickerFragment newInstance() {
        Bundle args = new Bundle();
        LensRenewalStoresPickerFragment fragment = new LensRenewalStoresPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSpinners();
    }

    /**
     * onCreateActionMode returns false, which stops the text-selection action mode from starting
     * on either spinner.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(final ActionMode mode) {
        }
    };

    private void setupSpinners() {
        //setup location spinner
        List<Brand> categories = new ArrayList<>();
        // The adapter starts empty. showRegions later clears and refills this same adapter
        // instance.
        locationAdapter = new LocalizedNameAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, categories);
        locationSpinner.setAdapter(locationAdapter);
        // Consuming long clicks, together with the action mode callback, keeps the spinner from
        // entering text selection.
        locationSpinner.setOnLongClickListener(view -> true);
        locationSpinner.setCustomSelectionActionModeCallback(actionModeCallback);
        // On focus gain the adapter's filter is run with a null constraint before the dropdown
        // opens. isPerformingCompletion prevents reopening the dropdown while a picked item is
        // being written into the field.
        locationSpinner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                locationAdapter.getFilter().filter(null);
                if (!locationSpinner.isPerformingCompletion()) {
                    locationSpinner.showDropDown();
                }
            }
        });

        // Returning false lets the touch continue into the spinner's own handling after the
        // dropdown has been opened.
        locationSpinner.setOnTouchListener((v, event) -> {
            if (!locationSpinner.isPerformingCompletion()) {
                locationSpinner.showDropDown();
            }
            return false;
        });
        //setup store spinner
        List<StoreLocation> stores = new ArrayList<>();
        storeAdapter = new NameAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, stores);
        storeSpinner.setAdapter(storeAdapter);
        storeSpinner.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                storeAdapter.getFilter().filter(null);
                if (!storeSpinner.isPerformingCompletion()) {
                    storeSpinner.showDropDown();
                }
            }
        });

        storeSpinner.setOnTouchListener((v, event) -> {
            if (!storeSpinner.isPerformingCompletion()) {
                storeSpinner.showDropDown();
            }
            return false;
        });
        storeSpinner.setOnLongClickListener(view -> true);
        storeSpinner.setCustomSelectionActionModeCallback(actionModeCallback);
        // The null check keeps an existing client when the view is recreated, so only one client
        // exists per fragment instance.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(getContext())
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    // once the api client connects, ask for the location permission and look up the last location
    @Override
    public void requestCurrentLocation() {
        // This only registers a callback, so the permission step waits for the connection that
        // onStart begins. If the client is already connected, GoogleApiClient calls onConnected
        // right away.
        if (apiClient != null) {
            apiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(@Nullable Bundle bundle) {
                    LocationPermissionHelper.requestLocationPermission(LensRenewalStoresPickerFragment.this);
                }

                @Override
                public void onConnectionSuspended(int i) {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lens_stores;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLocation(StoreLocation store, boolean checked) {
        // The end-position drawable is a filled star when checked and an empty star otherwise. The
        // zeros leave the other three positions without a drawable.
        storeSpinner.setText(store.getName());
        storeSpinner.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                checked ? R.drawable.ic_star_fill : R.drawable.ic_star_empty,
                0);
    }

    @Override
    public void showRegions(final List<Brand> categories) {
        locationSpinner.setEnabled(true);
        locationAdapter.clear();
        locationAdapter.addAll(categories);

        // The listener captures this categories list, so positions index the list last passed
        // here. The field shows getNameFr when the device language is "fr" and getNameEn
        // otherwise, and then the presenter is told of the region.
        locationSpinner.setOnItemClickListener((parent, view, position, id) -> {
            if (Locale.getDefault().getLanguage().equals("fr")) {
                locationSpinner.setText(categories.get(position).getNameFr());
            } else {
                locationSpinner.setText(categories.get(position).getNameEn());
            }
            getPresenter().selectRegion(categories.get(position));
        });
        // Dropping focus means the next focus gain goes through the focus listener again, which
        // reopens the dropdown.
        locationSpinner.clearFocus();
    }

    @Override
    public void showBrand(final Brand location) {
        if (Locale.getDefault().getLanguage().equals("fr")) {
            locationSpinner.setText(location.getNameFr());
        } else {
            locationSpinner.setText(location.getNameEn());
        }

        if (locationSpinner.hasFocus()) {
            locationSpinner.clearFocus();
        }

        // Showing a region is the only place the next-step button is enabled, so no store choice
        // is required to proceed.
        btnNextStep.setEnabled(true);
    }

    @Override
    public void showStores(final List<StoreLocation> locations) {
        storeSpinner.setEnabled(true);
        // A new adapter replaces the old one instead of being refilled, and the item listener
        // reads from storeAdapter, so a position maps into this locations list.
        storeAdapter = new NameAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, locations);
        storeSpinner.setAdapter(storeAdapter);
        storeSpinner.setOnItemClickListener((parent, view, position, id) -> getPresenter().selectStore(storeAdapter.getItem(position)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting fires any callback registered by requestCurrentLocation.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnect is called only while the client is connected.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    @SuppressLint("MissingPermission")
    public void fetchLastLocation() {
        // The method returns without a lookup only when neither fine nor coarse permission is
        // granted, so either one is enough.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // If the task fails or no last location exists, the presenter is not called and no nearby
        // search runs.
        LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation()
                .addOnCompleteListener(task -> {
                    Location location = task.isSuccessful() ? task.getResult() : null;
                    if (location != null) {
                        getPresenter().searchNearby(location.getLatitude(),
                                location.getLongitude());
                    }
                });
    }

    /**
     * LocationPermissionHelper calls this when the permission is refused. It does nothing, so no
     * nearby search happens.
     */
    void onLocationPermissionDenied() {
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        /// parent must implement
        try {
            // If the host does not implement the interactor, this throws with a message naming the
            // context.
            interactor = (LensRenewalStoresPickerInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement LensRenewalStoresPickerInteractor");
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onNextStepClicked() {
        interactor.onNextStepRequested();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper ignores request codes other than its own, so other permission results pass
        // through untouched.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * The contract the host activity must implement. onNextStepRequested runs when the next-step
     * button is clicked.
     */
    public interface LensRenewalStoresPickerInteractor extends BaseFragment.BaseInteractor {
        void onNextStepRequested();
    }
}
