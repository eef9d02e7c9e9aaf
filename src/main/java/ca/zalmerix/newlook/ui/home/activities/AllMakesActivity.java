/*
 * Shows a checkable list of manufacturers and saves a chosen subset, as the view half of the makes
 * presenter pair. A caller builds the launch intent with the current selection. onCreate hands
 * that selection to the presenter, builds the toolbar, list and refresh spinner, then asks the
 * presenter to load makes. The presenter answers through showMakes, showLoading and hideLoading,
 * and a pull to refresh repeats the load. Saving collects the adapter's checked, visible makes,
 * hands them to the presenter and closes the screen.
 */
package ca.zalmerix.newlook.ui.home.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.PresenterActivity;
import ca.zalmerix.newlook.data.model.Manufacturer;
import ca.zalmerix.newlook.ui.home.adapters.MakesRecyclerAdapter;
import ca.zalmerix.newlook.ui.home.contract.MakesContract.MakesPresenter;
import ca.zalmerix.newlook.ui.home.contract.MakesContract.MakesView;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AllMakesActivity extends PresenterActivity<MakesPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, MakesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler)
    FastScrollRecyclerView recycler;
    private MakesRecyclerAdapter adapter;

    /**
     * The list travels as a Serializable extra under the key that readMakesFromIntent reads back,
     * so the two keys must match. Because of the cast, callers must pass an ArrayList, or this
     * throws ClassCastException.
     */
    public static Intent newIntent(Context context, List<Manufacturer> manufacturerList) {
        Intent intent = new Intent(context, AllMakesActivity.class);
        intent.putExtra("listmakes", (ArrayList<Manufacturer>)manufacturerList);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The passed selection goes to the presenter first, so it is in place before loadMakes
        // runs below.
        readMakesFromIntent();

        setupViews();
        getPresenter().loadMakes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_my_makes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_save) {

            saveSelection();
            return true;
        }

        // The toolbar Up arrow acts like Back, but unlike save it does not return here and still
        // falls through to super.
        if (id == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private void saveSelection() {
        List<Manufacturer> listitems = new ArrayList<>();

        // Only makes that are both checked and visible are saved. With three checked makes of
        // which one is hidden, two reach the presenter.
        for(int i=0; i < adapter.getCheckedMakes().size(); i++) {
            if (adapter.getCheckedMakes().get(i).isVisible())
                listitems.add(adapter.getCheckedMakes().get(i));
        }

        getPresenter().saveSelectedMakes(listitems);

        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_makes;
    }

    private void setupViews() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar()!= null){
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.setHasFixedSize(true);

        adapter = new MakesRecyclerAdapter(this);

        recycler.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        ViewUtils.styleRefreshLayout(this, swipeRefreshLayout);

        // The spinner starts on so it shows before the first load finishes, and only hideLoading
        // turns it off.
        swipeRefreshLayout.setRefreshing(true);
    }


    private void readMakesFromIntent() {
        // Without the extra, restoreSelectedMakes is not called at all.
        if (getIntent().hasExtra("listmakes")) {
            ArrayList<Manufacturer> manufacturerList = (ArrayList<Manufacturer>) getIntent().getSerializableExtra("listmakes");
            getPresenter().restoreSelectedMakes(manufacturerList);
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().loadMakes();
    }

    @Override
    public void showMakes(List<Manufacturer> manufacturerList) {
        adapter.setMakes(manufacturerList);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
