/*
 * Lets the user pick a store and a slot (Brand items shown by localized name) from two dropdown
 * fields, then move on through the host's interactor. setupSpinners runs from onViewCreated. It
 * asks the presenter to load data for the storeId argument, attaches empty adapters, and builds
 * the GoogleApiClient that onStart connects and onStop disconnects. The presenter answers through
 * the view methods: showStores swaps in a new store adapter, showSlots refills the slot adapter,
 * showStore and showSlot write the chosen item, and showSlot enables the Next button. Location
 * flows the other way: locateUser waits for the client to connect before asking for permission,
 * and requestCurrentLocation sends the last known coordinates to the presenter.
 */
package ca.zalmerix.newlook.ui.appointment.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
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
import ca.zalmerix.newlook.ui.appointment.contracts.ConfirmAppointmentContract;
import ca.zalmerix.newlook.ui.lensesrenewal.adapters.LocalizedNameAdapter;
import ca.zalmerix.newlook.ui.lensesrenewal.adapters.NameAdapter;
import ca.zalmerix.newlook.utils.viewsutils.CustomMaterialBetterSpinner;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppointmentStoresFragment extends BaseFragment<ConfirmAppointmentContract.ConfirmAppointmentPresenter>
        implements ConfirmAppointmentContract.ConfirmAppointmentView {

    @BindView(R.id.location_spinner) CustomMaterialBetterSpinner locationSpinner;
    @BindView(R.id.store_spinner) CustomMaterialBetterSpinner storeSpinner;
    @BindView(R.id.btn_next_step) Button btnNextStep;

    /**
     * Replaced by a new adapter on every showStores call, so code that needs the current store
     * list must read this field rather than keep an older reference.
     */
    private NameAdapter storeAdapter;
    private LocalizedNameAdapter locationAdapter;

    /**
     * Set in onAttach from the host context; onNextStepClicked relies on it.
     */
    private AppointmentStoresInteractor interactor;
    /**
     * Built once in setupSpinners. onStart and onStop use it without a null check, which works
     * because onViewCreated runs before onStart.
     */
    private GoogleApiClient googleApiClient;

    public AppointmentStoresFragment() {
    }

    /**
     * The storeId goes into the arguments so that setupSpinners can read it back after the
     * fragment is recreated.
     */
    public static AppointmentStoresFragment newInstance(String storeId) {
        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        AppointmentStoresFragment fragment = new AppointmentStoresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupSpinners() {
        // Starts the presenter's query from the storeId argument; results come back through
        // showStores and showSlots.
        getPresenter().onQueryChanged(getArguments().getString("storeId"));

        locationAdapter =
                new LocalizedNameAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, new ArrayList<Brand>());
        locationSpinner.setAdapter(locationAdapter);
        // Consuming long clicks and passing a callback whose onCreateActionMode returns false
        // keeps the text-selection menu from appearing, so the field acts as a picker rather than
        // editable text.
        locationSpinner.setOnLongClickListener(view -> true);
        locationSpinner.setCustomSelectionActionModeCallback(actionModeCallback);
        locationSpinner.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                locationAdapter.getFilter().filter(null); // Hack to force showing all elements of the dropdown, invoke
                // filter with a null arg

                if (!locationSpinner.isPerformingCompletion()) {
                    locationSpinner.showDropDown();
                }
            }
        });
        // Any touch opens the list unless a completion is being applied; returning false lets the
        // widget still handle the touch itself, such as taking focus.
        locationSpinner.setOnTouchListener((view, motionEvent) -> {
            if (!locationSpinner.isPerformingCompletion()) {
                locationSpinner.showDropDown();
            }
            return false;
        });

        storeAdapter =
                new NameAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, new ArrayList<StoreLocation>());
        storeSpinner.setAdapter(storeAdapter);
        storeSpinner.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true; //Consume long clicks on this spinner
            }
        });

        storeSpinner.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                storeAdapter.getFilter().filter(null); // Hack to force showing all elements of the dropdown, invoke
                // filter with a null arg
                if (!storeSpinner.isPerformingCompletion()) {
                    storeSpinner.showDropDown();
                }
            }
        });
        storeSpinner.setOnTouchListener((view, motionEvent) -> {
            if (!storeSpinner.isPerformingCompletion()) {
                storeSpinner.showDropDown();
            }
            return false;
        });

        storeSpinner.setCustomSelectionActionModeCallback(actionModeCallback);

        // setupSpinners runs on every onViewCreated, so this check keeps a single client for the
        // fragment instance when its view is rebuilt.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getContext()).addApi(com.google.android.gms.location.LocationServices.API).build();
        }
    }

    /**
     * Either fine or coarse permission is enough. With neither, the method returns without notice
     * and the presenter hears nothing.
     */
    public void requestCurrentLocation() {
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && android.support.v4.app.ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation().addOnCompleteListener(locationResult -> {
            // A failed task and a missing cached fix both give null, and in both cases the
            // presenter call is skipped.
            Location location = locationResult.isSuccessful() ? locationResult.getResult() : null;

            if (location != null) {
                getPresenter().onLocationSelected(location.getLatitude(), location.getLongitude());
            }
        });
    }

    @Override
    public void showStores(List<StoreLocation> stores) {
        storeSpinner.setEnabled(true);
        // A fresh adapter is built from the list instead of refilling the old one, and the field
        // is enabled only once data has arrived.
        storeAdapter = new NameAdapter(getContext(), android.R.layout.simple_dropdown_item_1line, stores);
        storeSpinner.setAdapter(storeAdapter);
        // The listener reads storeAdapter at click time, so position i always refers to the
        // adapter attached here.
        storeSpinner.setOnItemClickListener((adapterView, view, i, l) -> {
            getPresenter().onStoreSelected(storeAdapter.getItem(i));
        });
    }

    @Override
    public void showSlots(final List<Brand> slots) {
        locationSpinner.setEnabled(true);
        // Unlike stores, slots refill the adapter created in setupSpinners, so that method must
        // have run first.
        locationAdapter.clear();
        locationAdapter.addAll(slots);

        // The listener captures this slots list and uses i as an index into it. A device language
        // of "fr" shows the French name, and any other language shows the English one.
        locationSpinner.setOnItemClickListener((adapterView, view, i, l) -> {
            if (Locale.getDefault().getLanguage().equals("fr")) {
                locationSpinner.setText(slots.get(i).getNameFr());
            } else {
                locationSpinner.setText(slots.get(i).getNameEn());
            }
            getPresenter().onSlotSelected(slots.get(i));
        });
        // Dropping focus means the next focus gain runs the focus listener again, which resets the
        // filter and reopens the full list.
        locationSpinner.clearFocus();
    }

    @Override
    public void showStore(StoreLocation store, boolean showMessage, boolean isFavorite) {
        storeSpinner.setText(store.getName());
        // showMessage wins over isFavorite. true/any gives a filled star, false/true gives an
        // empty star, and false/false clears the end drawable.
        if (showMessage) {
            storeSpinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_star_fill, 0);
        } else if (isFavorite) {
            storeSpinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_star_empty, 0);
        } else {
            storeSpinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void showSlot(final Brand slot) {
        if (Locale.getDefault().getLanguage().equals("fr")) {
            locationSpinner.setText(slot.getNameFr());
        } else {
            locationSpinner.setText(slot.getNameEn());
        }
        // Clearing focus closes the slot field's interaction after a choice. This is the only
        // place in the class that enables Next, so a slot must be chosen before the user can
        // continue.
        if (locationSpinner.hasFocus()) {
            locationSpinner.clearFocus();
        }
        btnNextStep.setEnabled(true);
    }

    @Override
    public void locateUser() {
        // Nothing is registered if the client was never built. Once it connects, the permission
        // request is made and its result returns through onRequestPermissionsResult.
        if (googleApiClient != null) {
            googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnectionSuspended(int i) {
                    // Do nothing.
                }

                @Override
                public void onConnected(Bundle bundle) {
                    // Request location permissions.
                    AppointmentStoresPermissions.requestLocationPermission(AppointmentStoresFragment.this);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stores_appointment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement the interactor; otherwise attaching fails with a
        // message naming the context.
        try {
            interactor = (AppointmentStoresInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AppointmentStoresInteractor");
        }
    }

    @OnClick(R.id.btn_next_step)
    public void onNextStepClicked() {
        interactor.goToNextStep();
    }

    /**
     * All callbacks return false, and a false from onCreateActionMode cancels the action mode, so
     * no cut, copy or paste bar is shown on either field.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper receives the request code and grant results and decides what to do with them.
        AppointmentStoresPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    void onLocationReady() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupSpinners();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connection is asynchronous; callbacks registered by locateUser fire when it completes.
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Checked because connect may not have finished by the time the fragment stops.
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Contract the host activity must fulfil to receive the Next action.
     */
    public interface AppointmentStoresInteractor extends BaseFragment.BaseInteractor {
        void goToNextStep();
    }
}
