/*
 * Shows a screen of filter sections, one per FilterGroup after a leading advisor section, and
 * passes each selection change to the presenter. onCreate runs initViews, which sets up the
 * toolbar and list and then asks the presenter to load sections. The FilterView methods
 * setSections and showSections then fill the list. setSections stores the earlier selection and
 * showSections uses it to pre-mark options, so setSections must come first for those marks to
 * appear. The done button confirms and closes the screen, the toolbar close icon only closes it,
 * and the reset menu item asks the presenter to reset.
 */
package ca.zalmerix.newlook.ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.data.model.cart.FilterGroup;
import ca.zalmerix.newlook.data.model.cart.FilterOption;
import ca.zalmerix.newlook.ui.filter.adapters.FilterSectionRecyclerAdapter;
import ca.zalmerix.newlook.ui.filter.contract.FilterContract;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity<FilterContract.FilterPresenter> implements
        FilterContract.FilterView, FilterSectionRecyclerAdapter.OnShowMoreListener,
        FilterSectionRecyclerAdapter.OnFilterChangedListener {


    /**
     * Set from outside by FilterActivityInjector; only onShowMore reads it, to open the advisors
     * screen.
     */
    Navigator navigator;

    public static Intent newIntent(Context context) {
        return new Intent(context, FilterActivity.class);
    }
    @BindView(R.id.filter_recycler)
    RecyclerView filterRecycler;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.doneBtn)
    Button doneBtn;
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Holds the groups last passed to setSections; it starts empty, so showSections marks nothing
     * before the first call.
     */
    private List<FilterGroup> sections = new ArrayList<>();

    /**
     * Relies on filterRecycler and toolbar being bound already; loading is requested last so the
     * adapter exists before showSections uses it.
     */
    private void initViews() {
        setupToolbar();
        adapter = new SectionedRecyclerViewAdapter();
        filterRecycler.setAdapter(adapter);
        filterRecycler.setLayoutManager(new LinearLayoutManager(this));
        filterRecycler.setHasFixedSize(true);
        getPresenter().loadSections();
    }

    /**
     * Replaces the up arrow with a close icon and hides the title text; onOptionsItemSelected
     * treats a press on that icon as finish.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_close);
            getSupportActionBar().setHomeAsUpIndicator(icon);
        }
    }

    @Override
    public void onShowMore() {
        // Reached through the footer of the advisor section built in showSections.
        navigator.openAdvisors(FilterActivity.this);
    }
    private Dialog progressDialog;
    @Override
    public void showSections(List<FilterGroup> filterGroups) {

        // Clearing first lets showSections run again without stacking duplicate sections.
        adapter.removeAllSections();
        // The advisor section gets no items, so getContentItemsTotal returns 0 and only its footer
        // shows; tapping that footer calls onShowMore.
        FilterSectionRecyclerAdapter headerAdapter = new FilterSectionRecyclerAdapter(this, getString(R.string.follow_advisor),getString(R.string.conseiller),false,this);
        headerAdapter.setShowMoreListener(this);
        headerAdapter.setHasFooter(true);
        headerAdapter.setHasHeader(false);
        adapter.addSection(headerAdapter);

        List<FilterOption> options = new ArrayList<>();
        boolean filterEnabled = false;

        for (FilterGroup filterGroup : filterGroups) {
            String name = filterGroup.getName();

            // Only the group keyed "price" uses single choice (radio buttons); every other group
            // uses checkboxes.
            FilterSectionRecyclerAdapter filterAdapter = new FilterSectionRecyclerAdapter(this,
                    name, filterGroup.getKey(), filterGroup.getKey().equals("price"), this);

            filterAdapter.setItems(filterGroup.getOptions());

            // A section shows at most four rows, so the footer that opens the full list is added
            // only beyond four; e.g. six options give four rows plus a footer, while exactly four
            // give four rows and no footer.
            boolean hasMore = filterGroup.getOptions().size() > 4;
            if (hasMore)
                filterAdapter.setHasFooter(true);
            else filterAdapter.setHasFooter(false);
            adapter.addSection(name, filterAdapter);
            timber.log.Timber.d("Section Size" + filterGroup.getOptions().size());

            // The section holds this same list, so the selected flags set below appear when
            // notifyDataSetChanged rebinds at the end.
            options = filterGroup.getOptions();
            // Mark the options that were already selected in the previously stored sections
            for (int j = 0; j < options.size(); j++) {
                FilterOption localFilterOption = options.get(j);
                for (int i = 0; i < sections.size(); i++) {
                    FilterGroup sectionTemp = sections.get(i);

                    // An option counts as selected when a stored group with the same key holds an
                    // option with the same key; the stored option's own flag is not read. Example:
                    // a stored price group containing "0-50" marks the incoming "0-50" option and
                    // enables done.
                    if (sectionTemp.getKey().equals(filterGroup.getKey())) {
                        for (int j1 = 0; j1 < sectionTemp.getOptions().size(); j1++) {
                            FilterOption option = sectionTemp.getOptions().get(j1);
                            if (localFilterOption.getKey().equals(option.getKey())) {
                                localFilterOption.setSelected(true);
                                filterEnabled = true;
                                break;
                            }
                        }

                    }

                }

            }

        }
        // Done starts enabled only when at least one stored option matched.
        doneBtn.setEnabled(filterEnabled);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFilterChanged(List<FilterOption> options, String filterName) {
        // Any change enables done, including one that clears every option.
        doneBtn.setEnabled(true);
        if (options != null) {
            // Forwards the currently selected options together with the group key that the section
            // adapter reports.
            getPresenter().applyFilter(filterName, options);
        }
    }


    @Override
    public void showLoading() {

        // The dialog is created once and reused on later calls.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(this, null, false);
        }
        progressDialog.show();
    }

    @Override
    public void setSections(List<FilterGroup> filterGroups) {
        sections = filterGroups;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }


    @Override
    public void hideLoading() {
        // Guards against hideLoading being called before any showLoading.
        if (progressDialog != null)
            progressDialog.dismiss();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @OnClick(R.id.doneBtn)
    public void onDoneFilterClicked() {
        // Confirms the pending selection with the presenter, then closes the screen.
        getPresenter().confirmFilters();
        finish();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // Reset goes to the presenter; the screen stays open.
            case R.id.action_renitialise:
                getPresenter().resetFilters();
                break;
            // Home is the close icon set in setupToolbar.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
