/*
 * Starts the app's screens from anywhere that holds a Context, so callers don't build intents
 * themselves. Most methods ask the target activity for its intent and start it. The home routes
 * add flags that reshape the back stack, and the two showError methods show a short toast instead
 * of navigating. Keeps no state, so one instance can serve every caller.
 */
package ca.zalmerix.newlook.utils.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.Manufacturer;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.data.model.OrderSummary;
import ca.zalmerix.newlook.data.model.Product;
import ca.zalmerix.newlook.data.model.StoreLocation;
import ca.zalmerix.newlook.ui.advisor.AdvisorActivity;
import ca.zalmerix.newlook.ui.afterauth.AfterAuthenticationActivity;
import ca.zalmerix.newlook.ui.appointment.AppointmentActivity;
import ca.zalmerix.newlook.ui.authentication.AuthenticationActivity;
import ca.zalmerix.newlook.ui.filter.FilterActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.home.activities.AllMakesActivity;
import ca.zalmerix.newlook.ui.lensesrenewal.LensOrderRenewalActivity;
import ca.zalmerix.newlook.ui.order.OrderActivity;
import ca.zalmerix.newlook.ui.others.TakePhotoActivity;
import ca.zalmerix.newlook.ui.product.ProductDetailsActivity;
import ca.zalmerix.newlook.ui.store.StoreActivity;
import ca.zalmerix.newlook.ui.tutorial.TutorialActivity;
import ca.zalmerix.newlook.utils.DateUtils;

import java.util.List;

public class Navigator {

    //region private methods
    private void returnHome(Context context) {
        // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing HomeActivity and hands
        // it the intent through onNewIntent, rather than creating a new one.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    //endregion

    //region start and authentication
    public void navigateHome(Activity activity) {
        // Starts the tutorial screen, not HomeActivity.
        activity.startActivity(TutorialActivity.createIntent(activity));
    }

    public void navigateAfterTutorial(Activity activity) {
        activity.startActivity(AuthenticationActivity.createIntent(activity));
    }

    public void navigateToUpdate(Activity activity) {
        // Opens this app's own store page, falling back to the web page when no store app is
        // present.
        DateUtils.openAppStore(activity, activity.getPackageName());
    }

    public void navigateToLogin(Context context) {
        context.startActivity(AuthenticationActivity.createClearTopIntent(context));
    }

    public void openFirstChoice(Context context) {
        context.startActivity(AuthenticationActivity.createLoginIntent(context));
    }

    public void openSecondChoice(Context context) {
        context.startActivity(AuthenticationActivity.createSignUpIntent(context));
    }

    public void openVerification(Context context) {
        context.startActivity(AfterAuthenticationActivity.createIntent(context));
    }

    public void openHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK drops every screen in the task, so home becomes the root and
        // back leaves the app. NEW_TASK also lets a non-Activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    //endregion

    //region shop
    public void openProduct(Context context, Product product) {
        context.startActivity(ProductDetailsActivity.newIntent(context, product));
    }

    public void openFilter(Context context) {
        context.startActivity(FilterActivity.newIntent(context));
    }

    public void openAdvisors(Context context) {
        context.startActivity(AdvisorActivity.newIntent(context));
    }

    public void navigateNext(Activity activity) {
        // Uses the same back-stack handling as onFormSent, since both reuse returnHome.
        returnHome(activity);
    }

    public void openMakesEditor(Context context, List<Manufacturer> makes) {
        context.startActivity(AllMakesActivity.newIntent(context, makes));
    }
    //endregion

    //region orders
    public void openOrderDetails(Context context, OrderSummary order) {
        // The overload is chosen by the argument's declared type: a summary opens OrderActivity,
        // while an order item opens the lens renewal screen.
        context.startActivity(OrderActivity.newIntent(context, order));
    }

    public void openOrderDetails(Context context, OrderItem order) {
        context.startActivity(LensOrderRenewalActivity.createIntentWithOrder(context, order));
    }
    //endregion

    //region stores and appointment
    public void openStore(Context context, StoreLocation store) {
        context.startActivity(StoreActivity.createIntent(context, store));
    }

    public void openStep(Context context, int option, String storeId) {
        // option and storeId go unchanged into the appointment step intent.
        context.startActivity(AppointmentActivity.createNextStepIntent(context, option, storeId));
    }

    public void onFormSent(Context context) {
        returnHome(context);
    }
    //endregion

    //region photos
    public void openPhotoPicker(Context context) {
        // Uses a plain intent with no extras, unlike the other routes.
        context.startActivity(new Intent(context, TakePhotoActivity.class));
    }
    //endregion

    //region messages
    public void showError(Context context) {
        Toast.makeText(context, R.string.something_wrong_happened, Toast.LENGTH_SHORT).show();
    }

    public void showError(Context context, int message) {
        // message must be a string resource id, as with the fixed message above.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    //endregion
}
