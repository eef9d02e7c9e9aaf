/*
 * Container screen for settings. It hands its toolbar to the host activity and shows a tab strip
 * over a ViewPager whose pages come from SettingsPagerAdapter. After the view is created,
 * setupViews registers the toolbar, attaches the pager adapter, links the tabs to the pager and
 * then restyles the tab labels. The host must implement SettingsInteractor or attaching fails.
 */
package ca.zalmerix.newlook.ui.home.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.home.adapters.SettingsPagerAdapter;
import ca.zalmerix.newlook.ui.home.contract.LoadingView;
import ca.zalmerix.newlook.ui.home.contract.ReportContract;

public class SettingsFragment extends BaseFragment<ReportContract> implements LoadingView {

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.container)
    ViewPager viewPager;

    private SettingsInteractor interactor;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface makes attaching throw, with the context
            // named in the message.
            interactor = (SettingsInteractor) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement SettingsInteractor");
        }
    }

    public interface SettingsInteractor extends BaseInteractor {
        void setToolbar(Toolbar toolbar);
    }

    private void setupViews() {
        interactor.setToolbar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // Uses the child fragment manager because the pages live inside this fragment.
        SettingsPagerAdapter adapter = new SettingsPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(adapter);
        // Linking the tabs creates one tab per adapter page. styleTabs must come after it, or
        // there would be no tab views to restyle.
        tabs.setupWithViewPager(viewPager);
        styleTabs();
    }

    private void styleTabs() {
        // The TabLayout's first child is the strip, which holds one ViewGroup per tab. Any
        // TextView directly inside a tab gets the museosans_500 font.
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < vg.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) vg.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                View child = tab.getChildAt(j);
                if (child instanceof TextView) {
                    Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.museosans_500);
                    ((TextView) child).setTypeface(typeface);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }
}
