/*
 * Shows one store's details: name, phone, address and opening hours in English or French, a map
 * marker, and actions to dial, get directions, book an appointment and mark the store as favorite.
 * onCreate sets up the toolbar and hands the store from the launching intent to the presenter;
 * showStore and showUser only record data, and populateViews writes it to the views. populateViews
 * runs from onCreateOptionsMenu and close, and when a store is set it requests the map. onMapReady
 * goes through LocationPermissionHelper, which calls back into setupMap, showPermissionRationale,
 * showLocationPermissionDenied and showSettingsSnackbar.
 */
package ca.zalmerix.newlook.ui.store;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.di.OrderController;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.ui.store.contract.CartContract.CartPresenter;
import ca.zalmerix.newlook.ui.store.contract.CartContract.CartView;
import ca.zalmerix.newlook.utils.navigation.AppointmentScheduler;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import permissions.dispatcher.PermissionRequest;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

/**
 * Activity to represent {@link StoreLocation}.
 */
public class StoreActivity extends BaseActivity<CartPresenter> implements CartView,
        OnMapReadyCallback {

    // region View Declarations
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.phone) TextView mPhone;
    @BindView(R.id.address) TextView mAddress;
    @BindView(R.id.table_layout) TableLayout mTableLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_layout) CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar) AppBarLayout appBar;
    @BindView(R.id.btn_google_route) Button btnGoogleRoute;
    @BindView(R.id.btn_appointment) Button btnAppointment;
    @BindView(R.id.fav_add) FloatingActionButton favAdd;
    // endregion View Declarations

    Navigator navigator;

    /**
     * This field and navigator are filled from outside by StoreActivityInjector, not by this
     * class.
     */
    OrderController analytics;

    /**
     * Null until showStore runs; most actions check it and do nothing without a store.
     */
    private StoreLocation store;
    /**
     * Assigned only for a logged-in user, in onCreateOptionsMenu.
     */
    private MenuItem favoriteMenuItem;
    private CustomerProfile user;

    /**
     * Creates the callIntent for this class.
     */
    public static Intent createIntent(Context context, StoreLocation store) {
        // The extra key must match the one in loadStoreFromIntent, which reads the store back with
        // getSerializableExtra.
        Intent callIntent = new Intent(context, StoreActivity.class);
        callIntent.putExtra("store_passed", store);
        return callIntent;
    }

    private void loadStoreFromIntent() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("store_passed")) {
                // The store goes to the presenter rather than straight into the field; it reaches
                // the store field through showStore.
                getPresenter().loadStore((StoreLocation) getIntent().getSerializableExtra("store_passed"));
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Tints the back arrow with the primary color; SRC_ATOP keeps the arrow's shape and
        // replaces only its color.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void populateViews() {
        // Any device language other than French gets the English address and hours.
        boolean isEn = !Locale.getDefault().getLanguage().equals("fr");
        if (store != null) {
            mToolbarTitle.setText(store.getName());
            mPhone.setText(store.getPhone());
            mAddress.setText(isEn ? store.getAddressEn() : store.getAddressFr());

            // Row index i selects hours entry i; within a row, even columns get its key and odd
            // columns its value, so in English row 2, column 1 shows
            // getHoursEn().get(2).getValue(). The hours list must have an entry for each TableRow.
            for (int i = 0; i < mTableLayout.getChildCount(); i++) {
                View view = mTableLayout.getChildAt(i);
                if (view instanceof TableRow) {
                    TableRow row = (TableRow) view;
                    for (int j = 0; j < row.getChildCount(); j++) {
                        View view1 = row.getChildAt(j);
                        if (view1 instanceof TextView) {
                            TextView textView = (TextView) view1;
                            textView.setText(j % 2 == 0 ? (isEn ? store.getHoursEn()
                                    : store.getHoursFr()).get(i).getKey()
                                    : (isEn ? store.getHoursEn() : store.getHoursFr()).get(i)
                                            .getValue());
                        }
                    }
                }
            }

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            // The map is requested only once a store is known, which setupMap relies on when it
            // reads the store's coordinates.
            mapFragment.getMapAsync(this);
        }

        // The filled star marks the shown store as the user's favorite; the login check matches
        // the case where the favorite menu item was inflated.
        if (getPresenter().isLoggedIn()
                && user.getFavoriteStoreId() != null
                && store != null
                && (store.getId() == user.getFavoriteStoreId())) {
            favoriteMenuItem.setIcon(R.drawable.ic_star_fill);
        }
    }

    /**
     * Indefinite length, so the message stays until dismissed or replaced.
     */
    void showLocationPermissionDenied() {
        Snackbar
                .make(mToolbarTitle,
                        getResources().getString(R.string.permission_ACCESS_COARSE_LOCATION),
                        Snackbar.LENGTH_INDEFINITE)
                .show();
    }

    @Override
    public void showStore(StoreLocation storeLocation) {
        store = storeLocation;
    }

    @Override
    public void showUser(CustomerProfile userObj) {
        user = userObj;
    }

    /**
     * Called by LocationPermissionHelper after the permission flow, granted or not; the
     * my-location layer is turned on only if fine or coarse location is already granted, while the
     * marker and camera are set in every case.
     */
    void setupMap(GoogleMap googleMap) {

        googleMap.getUiSettings().setMapToolbarEnabled(false);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        googleMap.addMarker(new MarkerOptions()
                .position(
                        new LatLng(store.getLatitude(), store.getLongitude()))
                .title(store.getName())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_position)));
        moveCamera(googleMap,
                new LatLng(store.getLatitude(), store.getLongitude()));
    }

    /**
     * Jumps without animation to the given point at a fixed zoom of 17.
     */
    public void moveCamera(GoogleMap googleMap, LatLng latLng) {
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latLng)
                .zoom(17.0F)
                .build()));
    }

    void showPermissionRationale(final PermissionRequest callback) {
        // Not cancelable, so one of the two buttons is the only way out and the pending request
        // gets either proceed or cancel.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.permission_ACCESS_COARSE_LOCATION_title)
                .setMessage(R.string.permission_ACCESS_COARSE_LOCATION_msg)
                .setPositiveButton(R.string.allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.proceed(); // proceed with the permission request
                    }
                })
                .setNegativeButton(R.string.deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.cancel(); // show the permission denied message
                    }
                })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Map setup depends on the location permission check, so it is handed to the helper
        // instead of being done here.
        LocationPermissionHelper.enableMyLocation(this, googleMap);
    }

    /**
     * Bound to the fav_add button; ACTION_DIAL only opens the dialer with the number filled in and
     * does not place the call.
     */
    @OnClick(R.id.fav_add) void callPhone() {

        if (store != null) {
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", store.getPhone(), null)));
        }
    }

    @OnClick(R.id.btn_google_route) void goToGoogleRoute() {
        if (store != null) {
            // Builds a navigation URI from the coordinates, for example
            // google.navigation:q=1.5,2.25.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + store.getLatitude()
                    + "," + store.getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Targets the Google Maps app so the navigation URI goes to it rather than to a
            // chooser.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }
    }

    void showSettingsSnackbar() {
        Snackbar
                .make(mToolbarTitle,
                        getResources().getString(R.string.permission_ACCESS_COARSE_LOCATION_ask_again),
                        Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.settings), new View.OnClickListener() {
                    // The action opens this app's system details screen, where the user can grant
                    // the permission by hand.
                    @Override public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Refreshes all views from the current store and user.
     */
    @Override public void close() {
        populateViews();
    }

    @Override public void onCreate(Bundle savedInstanceStore) {
        super.onCreate(savedInstanceStore);
        setupToolbar();
        // The store is only requested here; the views are filled later, from onCreateOptionsMenu.
        loadStoreFromIntent();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // The favorite menu appears only for logged-in users, and populateViews runs after
        // inflation so the star icon can be set on it.
        if (getPresenter().isLoggedIn()) {
            getMenuInflater().inflate(R.menu.menu_store_detail, menu);
            favoriteMenuItem = menu.findItem(R.id.favorite_store);
        }
        populateViews();
        return true;
    }

    /**
     * Three cases: with no favorite yet, this store is set at once; if this store is already the
     * favorite, a dialog offers to remove it; if another store is, a dialog offers to replace it.
     * In the dialogs, icon and presenter change only on the positive button.
     */
    public void onFavoriteClicked(MenuItem menuItem) {
        if (store != null) {
            if (user.getFavoriteStoreId() != null) {
                AlertDialog.Builder builder;
                // The favorite id is unboxed so the two ids are compared by value.
                if (store.getId() == user.getFavoriteStoreId().intValue()) {
                    builder = new AlertDialog.Builder(this)
                            .setTitle(R.string.favorite_store)
                            .setMessage(R.string.remove_favorite_store_msg)
                            .setPositiveButton(R.string.desactivate, (dialog, which) -> {
                                menuItem.setIcon(R.drawable.ic_star_empty);
                                // Cleared locally too, so the next click takes the no-favorite
                                // path.
                                user.setFavoriteStoreId(null);
                                getPresenter().setFavoriteStore(null, null);
                            });
                } else {
                    builder = new AlertDialog.Builder(this)
                            .setTitle(R.string.favorite_store)
                            .setMessage(R.string.update_favorite_store_msg)
                            .setPositiveButton(R.string.replace,
                                    (dialog, which) -> {
                                        menuItem.setIcon(R.drawable.ic_star_fill);
                                        getPresenter().setFavoriteStore((int) store.getId(), store);
                                    });
                }
                builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                })
                        .show();
            } else {
                menuItem.setIcon(R.drawable.ic_star_fill);
                getPresenter().setFavoriteStore((int) store.getId(), store);
            }
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar arrow acts as back; the event is still passed to super afterward.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the location flow can finish; the helper ignores codes other than 3.
        LocationPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.btn_appointment) void scheduleAppointment() {
        AppointmentScheduler.schedule(this);
    }
}
