/*
 * Hosts the shopping screen. The toolbar is handed to the attached activity, and a TabLayout is
 * paired with a ViewPager whose pages come from ShoppingPagerAdapter. onAttach checks that the
 * activity implements ShoppingFragmentCallbacks, because setupToolbar calls it once the view
 * exists. On each resume the presenter is asked to submit, and showSubmitted answers by selecting
 * the first tab. The filter menu item opens the filter screen through the navigator.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.home.adapters.ShoppingPagerAdapter;
import ca.zalmerix.newlook.ui.home.contract.SubmitContract;
import ca.zalmerix.newlook.utils.helpers.Navigator;

public class ShoppingFragment
        extends BaseFragment<SubmitContract.SubmitPresenter>
        implements SubmitContract.SubmitView {

    @BindView(R.id.toolbarTitle) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.view_pager) ViewPager viewPager;

    Navigator navigator;
    private ShoppingFragmentCallbacks interactor;

    public ShoppingFragment() {}

    public static ShoppingFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingFragment tabLookFragment = new ShoppingFragment();
        tabLookFragment.setArguments(args);
        return tabLookFragment;
    }

    private void setupToolbar() {
        interactor.onToolbarReady(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // The child fragment manager is used because the pager's pages are fragments nested inside
        // this one.
        ShoppingPagerAdapter shoppingPagerAdapter = new ShoppingPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(shoppingPagerAdapter);
        tabs.setupWithViewPager(viewPager);
        // This must come after setupWithViewPager, because the tab views it restyles exist only
        // once the tabs are filled from the adapter.
        applyTabFont();
    }

    /**
     * Forces the tab titles to use the Museosans font.
     */
    private void applyTabFont() {
        // Walks TabLayout's inner layout. Its first child holds one ViewGroup per tab, and every
        // TextView inside a tab gets the font. If the layout is built differently, the casts
        // throw.
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();

        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    // ResourcesCompat.getFont loads the font resource through the support library
                    // rather than the framework's own lookup. Here it runs once for each TextView
                    // found.
                    Typeface museosans_500 = ResourcesCompat.getFont(getContext(),
                            R.font.museosans_500);
                    ((TextView) tabViewChild).setTypeface(museosans_500);
                }
            }
        }
    }

    // SubmitView //////////////////////////////////////////////////////////////////////////////////

    @Override
    public void showSubmitted() {
        // getTabAt returns null when the index has no tab, so this needs the pager to have at
        // least one page.
        tabs.getTabAt(0).select();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time means no later call on interactor can meet a host that lacks the
        // interface.
        if (context instanceof ShoppingFragmentCallbacks) {
            interactor = (ShoppingFragmentCallbacks) context;
        } else {
            throw new ClassCastException("Your class must implement ShoppingInteracor");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shop, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            navigator.openFilter(getContext());
        }
        // The superclass result is returned even for the filter item, so this method does not
        // itself mark the event as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().submit();
    }

    public interface ShoppingFragmentCallbacks extends BaseFragment.BaseInteractor {
        void onToolbarReady(Toolbar toolbar);
    }
}
