/*
 * Drives a multi-step lens reorder flow as a list of fragments shown one at a time in
 * order_renew_frame. The order arrives either as a serialized OrderItem, in which case the steps
 * are built at once, or as an id that the presenter searches, with showItem building the steps
 * afterwards. onNextStepRequested advances two counters through the list, onSelectionChanged
 * inserts or removes a stores picker step, and onBackPressed walks the counters back.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.PresenterActivity;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.LensOptionsContract;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensExpeditionModesFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensOrderDetailsFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalAddressesFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalConfirmationFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalCreditCardFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalQuantityPickerFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalStoresPickerFragment;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LensOrderRenewalActivity
    extends PresenterActivity<LensOptionsContract.Presenter>
    implements LensOptionsContract.View,
        LensExpeditionModesFragment.Interactor,
        LensOrderDetailsFragment.Interactor,
        LensRenewalAddressesFragment.LensRenewalAddressInteractor,
        LensRenewalConfirmationFragment.LensRenewalConfirmationInteractor,
        LensRenewalCreditCardFragment.LensRenewalCreditCardInteractor,
        LensRenewalQuantityPickerFragment.LensRenewalQuantityInteractor,
        LensRenewalStoresPickerFragment.LensRenewalStoresPickerInteractor {

  private Dialog progressDialog;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.order_renew_frame)
  FrameLayout orderRenewFrame;

  /**
   * shownStepCount counts fragments shown so far; currentStepIndex is the index in steps of the
   * next one to show.
   */
  private int shownStepCount = 0;
  private int currentStepIndex = 0;

  /**
   * The stores picker, when present, must sit at index 4, which both onSelectionChanged and
   * onBackPressed assume.
   */
  private List<Fragment> steps = new ArrayList<>();
  private boolean storesPickerVisible = false;

  /**
   * The extra keys set here must match the ones read in readIntentExtras.
   */
  public static Intent createIntentWithOrder(Context context, OrderItem orderItem) {
    Intent intent = new Intent(context, LensOrderRenewalActivity.class);
    intent.putExtra("order_passed", orderItem);
    return intent;
  }
  public static Intent createIntentWithOrderId(Context context, String refCmdExterne) {
    Intent intent = new Intent(context, LensOrderRenewalActivity.class);
    intent.putExtra("id_order", refCmdExterne);
    return intent;
  }

  private void setUpToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }
  }

  /**
   * Adds the six fixed steps, with expedition modes at index 3, then shows the first one.
   */
  private void addSteps() {
    steps.addAll(Arrays.asList(
        LensOrderDetailsFragment.newInstance(),
        LensRenewalQuantityPickerFragment.newInstance(),
        LensRenewalAddressesFragment.newInstance(),
        LensExpeditionModesFragment.newInstance(),
        LensRenewalCreditCardFragment.newInstance(),
        LensRenewalConfirmationFragment.newInstance()
    ));
    onNextStepRequested();
  }

  private void readIntentExtras() {
    Bundle bundle = getIntent().getExtras();
    // order_passed is checked first, so it wins if both extras are present; with neither, no step
    // is shown.
    if (bundle.containsKey("order_passed")) {
      getPresenter().select((OrderItem) bundle.getSerializable("order_passed"));
      addSteps();
    } else if (bundle.containsKey("id_order")) {
      getPresenter().search(bundle.getString("id_order"));
    }
  }

  @Override
  public void onNextStepRequested() {
    shownStepCount++;
    // The third argument is false only for the very first fragment: on the first call
    // shownStepCount becomes 1, index 0 is shown, and currentStepIndex moves to 1.
    replaceFragment(steps.get(currentStepIndex), R.id.order_renew_frame, shownStepCount > 1);
    currentStepIndex++;
  }

  @Override
  public void showItem(OrderItem orderItem) {
    addSteps();
  }

  @Override
  public void onSelectionChanged(boolean isPickupInStore) {
    storesPickerVisible = isPickupInStore;
    if (isPickupInStore) {
      boolean storesPickerExists = false;

      // The scan keeps a second picker from being added when pickup in store is selected
      // repeatedly.
      for (int i = 0; i < steps.size(); i++) {
        if (steps.get(i) instanceof LensRenewalStoresPickerFragment) {
          storesPickerExists = true;
        }
      }

      // Example: with the six base steps, index 4 holds the credit card step; inserting moves
      // credit card to 5 and confirmation to 6.
      if (!storesPickerExists) {
        // The stores picker goes right after the expedition modes step
        steps.add(4, LensRenewalStoresPickerFragment.newInstance());
      }
    } else {
      // Only the first picker found is removed, and the loop stops there because removal shifts
      // later indices.
      for (int i = 0; i < steps.size(); i++) {
        if (steps.get(i) instanceof LensRenewalStoresPickerFragment) {
          steps.remove(i);
          break;
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    readIntentExtras();
    setUpToolbar();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_lens_renewal;
  }

  @Override
  public void showLoading() {
    // The dialog is created on first use and reused on later calls.
    if (progressDialog == null) {
      progressDialog = DialogUtils.createProgressDialog(this, null, false);
    }
    progressDialog.show();
  }

  @Override
  public void hideLoading() {
    // Does nothing if showLoading never ran.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  @Override public void onContinue() {
    finish();
  }

  @Override
  public void showEmpty() {
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow behaves like the back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      if (currentStepIndex > 0) {
        // With shownStepCount at 5 the fifth fragment, index 4, is on screen; if that is the
        // stores picker, it is dropped from steps when leaving it.
        if (shownStepCount == 5) {
          if (steps.size() > 4 && storesPickerVisible) {
            steps.remove(4);
          }
        }
        // Both counters step back together, so the next forward move shows the step at the
        // restored index again.
        currentStepIndex--;
        shownStepCount--;
        getFragmentManager().popBackStack();
      }
    } else {
      finish();
    }
    super.onBackPressed();
  }
}
