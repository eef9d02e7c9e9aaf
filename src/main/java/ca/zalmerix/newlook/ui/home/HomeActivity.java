/*
 * Hosts the main drawer screen: each drawer item maps to a section fragment shown in one frame,
 * and the activity also receives those fragments' callbacks. A section is identified by its index
 * in SECTIONS, and showSection keeps the checked drawer item, the presenter and the displayed
 * fragment matched to that index. Login state from the presenter hides the account-only items and
 * chooses between the two settings screens, while the presenter's user data fills the drawer
 * header. The launching intent can name a start section and can carry a pushed order id, which
 * opens the order details screen.
 */
package ca.zalmerix.newlook.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.data.model.CustomerProfile;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.ui.home.contract.ListingContract;
import ca.zalmerix.newlook.ui.home.fragments.HomeAppointmentFragment;
import ca.zalmerix.newlook.ui.home.fragments.HomeFragment;
import ca.zalmerix.newlook.ui.home.fragments.MyMakesFragment;
import ca.zalmerix.newlook.ui.home.fragments.MyPhotosFragment;
import ca.zalmerix.newlook.ui.home.fragments.OrdersFragment;
import ca.zalmerix.newlook.ui.home.fragments.OrdersLensesFragment;
import ca.zalmerix.newlook.ui.home.fragments.ProfileFragment;
import ca.zalmerix.newlook.ui.home.fragments.SelectionsFragment;
import ca.zalmerix.newlook.ui.home.fragments.SettingsFragment;
import ca.zalmerix.newlook.ui.home.fragments.SettingsSecondFragment;
import ca.zalmerix.newlook.ui.home.fragments.ShoppingFragment;
import ca.zalmerix.newlook.ui.home.fragments.StoresFragment;
import ca.zalmerix.newlook.ui.pushnotification.PushOrderDetailsActivity;
import ca.zalmerix.newlook.ui.store.StoreActivity;

public class HomeActivity extends BaseActivity<ListingContract.ListingPresenter> implements ListingContract.ListingView,
        NavigationView.OnNavigationItemSelectedListener,
        HomeFragment.HomeInteractor,
        ShoppingFragment.ShoppingFragmentCallbacks,
        SelectionsFragment.SelectionInteractor,
        MyMakesFragment.MyMakesInteractor,
        StoresFragment.StoresFragmentCallbacks,
        HomeAppointmentFragment.HomeAppointmentInteractor,
        OrdersFragment.OrdersInteractor,
        OrdersLensesFragment.LensOrdersInteractor,
        MyPhotosFragment.MyPhotosInteractor,
        ProfileFragment.ProfileInteractor,
        SettingsFragment.SettingsInteractor,
        SettingsSecondFragment.SettingsSecondInteractor {

    /**
     * Intent extra holding the index of the section to open first.
     */
    private static final String EXTRA_SECTION = "section";
    private static final int SECTION_FEED = 0;
    /**
     * Equals the index of nav_orders in SECTIONS, so getNotificationIntent opens the orders
     * section.
     */
    private static final int SECTION_ORDERS = 6;

    // Drawer items in section order: a section's position is its index here.
    private static final int[] SECTIONS = {
            R.id.nav_feed, R.id.nav_shopping, R.id.nav_selections, R.id.nav_makes, R.id.nav_stores,
            R.id.nav_appointment, R.id.nav_orders, R.id.nav_lenses, R.id.nav_photos, R.id.nav_profile,
            R.id.nav_settings
    };
    /**
     * Hidden unless the presenter reports a logged-in user; each id must exist in the drawer menu,
     * because the result of findItem is used directly.
     */
    private static final int[] ACCOUNT_SECTIONS = {
            R.id.nav_selections, R.id.nav_makes, R.id.nav_orders, R.id.nav_lenses, R.id.nav_profile
    };

    //region fields
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * -1 means no section has been shown yet; onCreate relies on this to choose the start section
     * only once.
     */
    private int currentSection = -1;
    //endregion

    public static Intent getNotificationIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK lets the intent start the activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_SECTION, SECTION_ORDERS);
        return intent;
    }

    //region private methods
    private void setupNavigation() {
        navigationView.setNavigationItemSelectedListener(this);
        Menu menu = navigationView.getMenu();
        // Visibility is set once, from the login state at creation time.
        boolean loggedIn = getPresenter().isLoggedIn();
        for (int itemId : ACCOUNT_SECTIONS) {
            menu.findItem(itemId).setVisible(loggedIn);
        }
    }

    private Fragment createSection(int position) {
        // Positions follow the order of SECTIONS; position 0 and any unknown position fall to the
        // feed fragment.
        switch (position) {
            case 1:
                return ShoppingFragment.newInstance();
            case 2:
                return SelectionsFragment.newInstance();
            case 3:
                return MyMakesFragment.newInstance();
            case 4:
                return StoresFragment.newInstance();
            case 5:
                return HomeAppointmentFragment.newInstance();
            case 6:
                return OrdersFragment.newInstance();
            case 7:
                return OrdersLensesFragment.newInstance();
            case 8:
                return MyPhotosFragment.newInstance();
            case 9:
                return ProfileFragment.newInstance();
            case 10:
                // Position 10 picks its settings screen from the login state at the moment the
                // section opens.
                if (getPresenter().isLoggedIn()) {
                    return SettingsFragment.newInstance();
                }
                return SettingsSecondFragment.newInstance();
            default:
                return HomeFragment.newInstance();
        }
    }

    private void showSection(int position) {
        // The position must lie within SECTIONS (0 to 10) because it is used as an array index;
        // the checked item and the presenter are updated before the fragment is swapped in.
        currentSection = position;
        navigationView.setCheckedItem(SECTIONS[position]);
        getPresenter().onListingSelected(position);
        replaceFragment(createSection(position), R.id.home_frame, false);
    }

    private void showAccount(String name, String email) {
        // The name and email fields are looked up in the first header view.
        View header = navigationView.getHeaderView(0);
        TextView userName = header.findViewById(R.id.nav_user_name);
        TextView userEmail = header.findViewById(R.id.nav_user_email);
        userName.setText(name);
        userEmail.setText(email);
        // A null email hides the field; clearListings passes null to show a guest.
        userEmail.setVisibility(email == null ? View.GONE : View.VISIBLE);
    }
    //endregion

    //region BaseActivity
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }
    //endregion

    //region ListingContract.ListingView
    @Override
    public void showStore(StoreLocation store) {
        // Store details open in their own activity instead of a drawer section.
        startActivity(StoreActivity.createIntent(this, store));
    }

    @Override
    public void showUser(CustomerProfile user) {
        // The header name is the first and last name joined by a single space.
        showAccount(user.getFirstname() + " " + user.getLastname(), user.getEmail());
    }

    @Override
    public void showCount(int count) {
        // The count is used directly as a section index, so it must lie between 0 and 10.
        showSection(count);
    }

    @Override
    public void clearListings() {
        // Resets the header to the guest label, and the null email hides the email line.
        showAccount(getString(R.string.home_nav_guest), null);
    }
    //endregion

    //region NavigationView.OnNavigationItemSelectedListener
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes on every pick, even when the picked item is already the current
        // section.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Scans SECTIONS for the item's index; reselecting the current section does nothing.
        // Example: nav_stores is found at index 4 and opens StoresFragment.
        for (int position = 0; position < SECTIONS.length; position++) {
            if (SECTIONS[position] == item.getItemId() && position != currentSection) {
                showSection(position);
            }
        }
        // Returning true shows the picked item as selected in the drawer.
        return true;
    }
    //endregion

    //region interactors
    @Override
    public void setToolbar(Toolbar toolbar) {
        // Each section fragment supplies its own toolbar, which becomes the action bar with its
        // title hidden.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // The navigation icon opens the drawer instead of acting as an up button.
        toolbar.setNavigationOnClickListener(view -> drawerLayout.openDrawer(GravityCompat.START));
    }

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        setToolbar(toolbar);
    }

    @Override
    public void refreshOptionsMenu() {
        // Has the options menu rebuilt so it matches the current toolbar and section.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void lockDrawer() {
        // While locked closed, the drawer cannot be swiped open; unlockDrawer lifts this.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
    //endregion

    //region lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupNavigation();
        // Listings load on every creation, including a recreation after a configuration change.
        getPresenter().loadListings();
        // Both checks keep a recreated activity from replacing the fragment that is restored with
        // it; without the extra, the feed opens.
        if (savedInstanceState == null && currentSection == -1) {
            showSection(getIntent().getIntExtra(EXTRA_SECTION, SECTION_FEED));
        }
        String pushedOrderId = getIntent().getStringExtra("id_order");
        // Runs only on first creation, so recreating the activity does not open the order details
        // again; the order id also serves as the notification id.
        if (savedInstanceState == null && pushedOrderId != null) {
            startActivity(new Intent(this, PushOrderDetailsActivity.class)
                    .putExtra("id_order", pushedOrderId)
                    .putExtra("id_notif", pushedOrderId));
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so only the next back press leaves the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    //endregion
}
