/*
 * Shows a past lens order and lets the user either renew it or book an appointment. The presenter
 * fills the screen through four methods. showDetails and showSaved fill the left and right product
 * blocks, showMessage fills the order date, and showCount sets the renewable flag. The renew
 * button reads that flag. When it is true, the button asks for confirmation and only then tells
 * the host to move to the next step. Otherwise it starts appointment scheduling. A separate link
 * opens the return policy in a web view and picks the page by the device language.
 */
package ca.zalmerix.newlook.ui.lensesrenewal.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.base.BaseFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.contract.CartContract;
import ca.zalmerix.newlook.ui.others.WebViewActivity;
import ca.zalmerix.newlook.utils.navigation.AppointmentScheduler;
import ca.zalmerix.newlook.utils.helpers.Navigator;
import ca.zalmerix.newlook.utils.viewsutils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LensOrderDetailsFragment extends BaseFragment<CartContract.Presenter>
    implements CartContract.View {

  private Interactor interactor;
  /**
   * Written only by showCount. It stays false until showCount receives 1, so a renew click before
   * that goes to appointment scheduling.
   */
  private boolean renewable;
  @BindView(R.id.ordered_date)
  TextView orderedDate;
  @BindView(R.id.left_product_name)
  TextView leftProductName;
  @BindView(R.id.left_product_sku)
  TextView leftProductSku;
  @BindView(R.id.left_product_quantity)
  TextView leftProductQuantity;
  @BindView(R.id.left_product_container)
  LinearLayout leftProductContainer;
  @BindView(R.id.eyes_separator)
  View eyesSeparator;
  @BindView(R.id.right_product_name)
  TextView rightProductName;
  @BindView(R.id.right_product_sku)
  TextView rightProductSku;
  @BindView(R.id.right_product_quantity)
  TextView rightProductQuantity;
  @BindView(R.id.right_product_container)
  LinearLayout rightProductContainer;
  @BindView(R.id.invalide_prescription_msg)
  TextView invalidePrescriptionMsg;
  @BindView(R.id.btn_renew)
  Button btnRenew;

  Navigator renewalChecker;

  public interface Interactor extends BaseFragment.BaseInteractor {
    void onNextStepRequested();
  }

  public static LensOrderDetailsFragment newInstance() {
    Bundle args = new Bundle();
    LensOrderDetailsFragment fragment = new LensOrderDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_lens_order_details;
  }

  @Override public void showDetails(boolean isFound, String productName, String productSku,
      int productQuantity) {
    // When the product is not found, the whole left block is hidden instead of showing empty text.
    if (isFound) {
      leftProductContainer.setVisibility(View.VISIBLE);
      leftProductName.setText(productName);
      leftProductSku.setText(productSku);
      // For example, a quantity of 3 gives the quantity label, then " : ", then the plural form
      // chosen for 3 with 3 filled in.
      String quantityString = getString(R.string.quantity)
          + " : "
          + getResources().getQuantityString(R.plurals.lenses_quantity, productQuantity,
          productQuantity);
      leftProductQuantity.setText(quantityString);
    } else {
      leftProductContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Show message according to valid count
   */
  @Override public void showCount(int validCount) {
    // 1 is the only renewable count: the flag is set, and the message and button text are left
    // untouched.
    if (validCount == 1) {
      renewable = true;
      return;
    }
    // Counts outside 2 to 5 keep whatever text the message view already had. The message is still
    // made visible and the button is still switched to appointment booking.
    switch (validCount) {
      case 2:
        invalidePrescriptionMsg.setText(R.string.order_too_old_text);
        break;
      case 3:
        invalidePrescriptionMsg.setText(R.string.old_replenishment_description);
        break;
      case 4:
        invalidePrescriptionMsg.setText(R.string.invalide_replenishment_description);
        break;
      case 5:
        invalidePrescriptionMsg.setText(R.string.unknow_replenishment_description);
        break;
    }
    renewable = false;
    invalidePrescriptionMsg.setVisibility(View.VISIBLE);
    btnRenew.setText(R.string.take_appointment);
  }

  /**
   * Show ordered date
   */
  @Override public void showMessage(String orderDate) {
    // If parsing fails, the calendar keeps the current time, so today's date is displayed.
    Calendar calendar = Calendar.getInstance();
    // The input must start with year-month-day followed by a 24-hour time. parse(String) stops
    // once the pattern is matched and does not require the whole string to be used.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    try {
      calendar.setTime(sdf.parse(orderDate));
    } catch (ParseException e) {
      timber.log.Timber.e("Getting Ordered Date" + e.getMessage());
    }
    // The month name is French only when the device language is French; every other language gets
    // English.
    String month =
        calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault().getLanguage().equals("fr") ?
            Locale.FRENCH :
            Locale.ENGLISH);
    // Capitalises the first letter, since French month names come back in lower case.
    month = month.substring(0, 1).toUpperCase() + month.substring(1);
    // Shown as day, month name, year, with no leading zero on the day.
    orderedDate.setText(calendar.get(Calendar.DAY_OF_MONTH) + " " + month + " " + calendar.get(Calendar.YEAR));
  }

  @Override public void showSaved(boolean isFound, String productName, String productSku,
      int processedQuantity) {
    // Mirrors showDetails for the right block, using the processed quantity instead of the ordered
    // one.
    if (isFound) {
      rightProductContainer.setVisibility(View.VISIBLE);
      rightProductName.setText(productName);
      rightProductSku.setText(productSku);
      String quantityString = getString(R.string.quantity)
          + " : "
          + getResources().getQuantityString(R.plurals.lenses_quantity, processedQuantity,
          processedQuantity);
      rightProductQuantity.setText(quantityString);
    } else {

      rightProductContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Only the continue action moves on, by calling the host's onNextStepRequested; the cancel
   * action is null, so cancelling just closes the dialog.
   */
  public void showRenewalConfirmation() {
    DialogUtils.showConfirmDialog(getContext(), null, getResources().getString(R.string.renewal_note),
        getResources().getString(R.string.continuee),
        getResources().getString(android.R.string.cancel), false,
        v -> interactor.onNextStepRequested(), null);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      interactor = (Interactor) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement LensOrderDetailsInteractor");
    }
  }

  @OnClick(R.id.btn_renew) public void onRenewClicked() {
    // Depends on showCount having run; the confirmation is shown only for a renewable order.
    if (renewable) {
      showRenewalConfirmation();
    } else {
      AppointmentScheduler.schedule(getContext());
    }
  }

  /**
   * Starts WebViewActivity with a "url" extra: the French page when the device language is French,
   * and the English page otherwise.
   */
  @OnClick(R.id.return_policy) public void privacyPolicyClicked() {
    Intent intent = new Intent(getActivity(), WebViewActivity.class);
    intent.putExtra("url", Locale.getDefault().getLanguage().equals("fr") ?
        "https://www.shop.example/fr/politique-retour-webview" :
        "https://www.shop.example/en/return-policy-webview");
    startActivity(intent);
  }
}
