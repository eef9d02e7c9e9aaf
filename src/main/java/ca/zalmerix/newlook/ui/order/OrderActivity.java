/*
 * Shows one order's details in a pull-to-refresh list, as the view half of the order contract.
 * newIntent packs an order summary. onCreate sets up the toolbar and refresh layout, draws that
 * summary at once and asks the presenter to load the order by id. The presenter answers through
 * showOrder and the loading calls, and a pull calls refreshOrder. A tap on the list's contact lens
 * link opens the lens renewal screen with the order's CRM id.
 */
package ca.zalmerix.newlook.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseActivity;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.ui.lensesrenewal.LensOrderRenewalActivity;
import ca.zalmerix.newlook.ui.order.adapters.OrderDetailRecyclerAdapter;
import ca.zalmerix.newlook.ui.order.contract.OrderContract;
import ca.zalmerix.newlook.utils.viewsutils.ViewUtils;

public class OrderActivity extends BaseActivity<OrderContract.Presenter>
        implements OrderContract.View,SwipeRefreshLayout.OnRefreshListener, OrderDetailRecyclerAdapter.ContactLensListener {

    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    public static Intent newIntent(Context context, OrderSummary order) {
        Intent intent = new Intent(context, OrderActivity.class);

        // The key must match the one readOrderFromIntent checks, or the screen opens with nothing
        // drawn and nothing loaded.
        intent.putExtra("order_passed", order);
        return intent;
    }


    private void readOrderFromIntent() {
        if (getIntent() != null && getIntent().hasExtra("order_passed")) {
            OrderSummary orderFromIntent = (OrderSummary) getIntent().getSerializableExtra("order_passed");
            // Drawing the passed summary first keeps the list filled while the presenter loads the
            // full order by its id.
            showOrder(orderFromIntent);
            getPresenter().loadOrder(orderFromIntent.getOrderId());
        }

    }

    private void initViews() {

        setSupportActionBar(toolbar);

        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back);
        if (getSupportActionBar()!= null) {
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        ViewUtils.styleRefreshLayout(this, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
    }
    @Override
    public void onRefresh() {
        getPresenter().refreshOrder();
    }

    @Override
    public void showOrder(OrderSummary orderSummary) {

        // Each call builds a new layout manager and adapter, so a later order from the presenter
        // replaces the one from the intent; this activity receives the lens link taps.
        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderRecycler.setHasFixedSize(true);
        OrderDetailRecyclerAdapter orderDetailRecyclerAdapter = new OrderDetailRecyclerAdapter(this, orderSummary,this);
        orderRecycler.setAdapter(orderDetailRecyclerAdapter);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onContactLensesClick(String orderCMDNumber) {
        startActivity(LensOrderRenewalActivity.createIntentWithOrderId(this, orderCMDNumber));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }


    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with the slide animation, without calling the default back handling.
        this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers use the bound view fields, so they follow super.onCreate, and the refresh
        // listener is in place before the first load is asked for.
        initViews();
        readOrderFromIntent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back key; the event still goes on to the base
            // class afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
