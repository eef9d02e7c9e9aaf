/*
 * Walks the contact lens renewal flow of LensOrderRenewalActivity, whose steps are fragments
 * swapped into order_renew_frame. The steps are: order details, a confirm dialog, quantity
 * pickers, addresses, delivery modes, a store picker when needed, card entry, confirmation and the
 * payment dialog. In the steps region, step reads the current fragment and screen reads all of its
 * text. Each other helper moves one step forward and waits until the next fragment shows a given
 * view. Tests enter from the lens order list, from an order's details, or by launching with a
 * built OrderItem or an order id, then check the texts, prices and checkout request.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.UserSteps;
import ca.zalmerix.newlook.data.model.OrderItem;
import ca.zalmerix.newlook.ui.appointment.AppointmentActivity;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.home.fragments.OrdersFragment;
import ca.zalmerix.newlook.ui.home.fragments.OrdersFragmentTest;
import ca.zalmerix.newlook.ui.home.fragments.OrdersLensesFragment;
import ca.zalmerix.newlook.ui.home.fragments.OrdersLensesFragmentTest;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensExpeditionModesFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalAddressesFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalConfirmationFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalCreditCardFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalQuantityPickerFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalStoresPickerFragment;
import ca.zalmerix.newlook.ui.order.OrderActivity;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LensOrderRenewalActivityTest extends AppTest {

    //region steps a user takes
    /** Marie signs in, and the stores and regions the app then fetches are saved. */
    static HomeActivity marieAtHome() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        // Sign-in starts background services; running them and waiting for both stores and regions
        // keeps the later store and region pickers from reading an empty cache.
        runStartedServices();
        AccountHelper synced = new AccountHelper(home);
        idleUntil(() -> synced.hasStores() && synced.hasRegions());
        return home;
    }

    static LensOrderRenewalActivity openFromTheList(String order) throws Exception {
        HomeActivity home = marieAtHome();
        OrdersLensesFragment lenses = OrdersLensesFragmentTest.openLensOrders(home);
        UserSteps.click(lenses.getView(), "Order " + order);
        // detailsOf is applied so the returned activity already shows its order details.
        return detailsOf(next(home, LensOrderRenewalActivity.class));
    }

    static LensOrderRenewalActivity detailsOf(LensOrderRenewalActivity renewal) throws Exception {
        // The order counts as loaded only once a fragment view exists and ordered_date has text,
        // since the fragment can be attached before its data arrives.
        idleUntil(() -> step(renewal) != null && step(renewal).getView() != null
                && UserSteps.texts(view(renewal, R.id.ordered_date)).length() > 0);
        return renewal;
    }

    static Fragment step(LensOrderRenewalActivity renewal) {
        return renewal.getSupportFragmentManager().findFragmentById(R.id.order_renew_frame);
    }

    static String screen(LensOrderRenewalActivity renewal) {
        // As the expected strings show, the text comes one line per view in screen order, each
        // ended by a newline, so an assertion compares a whole screen at once.
        return UserSteps.texts(step(renewal).getView());
    }

    static View view(LensOrderRenewalActivity renewal, int id) {
        return step(renewal).getView().findViewById(id);
    }

    static void shown(LensOrderRenewalActivity renewal, Class<? extends Fragment> type, int id) throws Exception {
        // Both the fragment type and a visible marker view are required, since the fragment can be
        // attached before its content appears.
        idleUntil(() -> type.isInstance(step(renewal)) && view(renewal, id).getVisibility() == View.VISIBLE);
    }

    static void tapNext(LensOrderRenewalActivity renewal) {
        // Drains the looper first so the button's enabled state reflects the last input. The
        // assertion then makes a disabled button fail here, instead of a click that does nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view(renewal, R.id.btn_next_step).isEnabled());
        view(renewal, R.id.btn_next_step).performClick();
    }

    static void pick(LensOrderRenewalActivity renewal, int id, String row) throws Exception {
        UserSteps.pick((AutoCompleteTextView) view(renewal, id), row);
    }

    static void type(LensOrderRenewalActivity renewal, int id, String keys) {
        // Characters are appended one by one, so each text change fires separately as if typed,
        // instead of arriving as one edit.
        for (char key : keys.toCharArray()) {
            ((EditText) view(renewal, id)).append(String.valueOf(key));
        }
    }

    static void renew(LensOrderRenewalActivity renewal) throws Exception {
        view(renewal, R.id.btn_renew).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // texts ends each text with a newline, hence the trailing one in the expected message.
        assertEquals("Your order will be prepared with the prescription on file. Do you want to continue?\n",
                UserSteps.texts(dialog.findViewById(android.R.id.message)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shown(renewal, LensRenewalQuantityPickerFragment.class, R.id.summary_container);
    }

    static void toAddresses(LensOrderRenewalActivity renewal) throws Exception {
        tapNext(renewal);
        shown(renewal, LensRenewalAddressesFragment.class, R.id.base_address_container);
    }

    static void toDeliveryModes(LensOrderRenewalActivity renewal) throws Exception {
        tapNext(renewal);
        shown(renewal, LensExpeditionModesFragment.class, R.id.btn_next_step);
    }

    static void payWithCard(LensOrderRenewalActivity renewal, String number, String expiry) throws Exception {
        idleUntil(() -> step(renewal) instanceof LensRenewalCreditCardFragment);
        type(renewal, R.id.input_card_number, number);
        type(renewal, R.id.input_name_on_card, "Marie Tremblay");
        type(renewal, R.id.input_expiration_date, expiry);
        type(renewal, R.id.input_security_code, "123");
        tapNext(renewal);
        shown(renewal, LensRenewalConfirmationFragment.class, R.id.cart_container);
    }

    static String pay(LensOrderRenewalActivity renewal) throws Exception {
        // The dialog shown before paying is remembered so the wait below can tell the new result
        // dialog from an older one.
        AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
        view(renewal, R.id.btn_confirm).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog received = (AlertDialog) ShadowDialog.getLatestDialog();
        String said = UserSteps.texts(received.getWindow().getDecorView());
        received.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the result dialog's text, captured before the dialog was dismissed.
        return said;
    }
    //endregion

    @Test
    public void renewsByCanadaPostFromTheList() throws Exception {
        LensOrderRenewalActivity renewal = openFromTheList("LO-70412");
        // (?s) lets the pattern span the whole multi-line screen, and [^\n]+ accepts any first
        // line; the screen text doubles as the failure message.
        assertTrue(screen(renewal), screen(renewal).matches("(?s)[^\n]+\n"
                + "Acuvue Oasys \\(6 pack\\)\nACU-OAS-6\nQuantity : 2 boxes\n"
                + "Acuvue Oasys for Astigmatism \\(6 pack\\)\nACU-OAST-6\nQuantity : 2 boxes\nRenew\nReturn policy\n"));

        renew(renewal);
        pick(renewal, R.id.left_quantity_picker, "2 boxes");
        pick(renewal, R.id.right_quantity_picker, "3 boxes");
        // The figures add up: 2 x 49.99 = 99.98, and 5% of that rounds to the 5.00 discount. 3 x
        // 64.99 = 194.97. Then 99.98 + 194.97 = 294.95 before the discount.
        assertEquals("Acuvue Oasys (6 pack)\nACU-OAS-6\n2 boxes\n"
                + "Acuvue Oasys for Astigmatism (6 pack)\nACU-OAST-6\n3 boxes\n"
                + " (-5%) 2 x 49.99 $\n (-0%) 3 x 64.99 $\n-5.00 $\n294.95 $\nNext\n", screen(renewal));

        toAddresses(renewal);
        assertEquals("Marie\nTremblay\n4521 rue Saint-Denis\nMontréal\nQuébec\nH2J 2L3\n514-555-0142\n"
                + "Use the same address for billing\nDeliver to the same address\nNext\n", screen(renewal));

        toDeliveryModes(renewal);
        assertEquals("Canada Post delivery\nRegular parcel (3 to 7 business days)\nFree\n"
                + "Expedited parcel (1 to 3 business days)\n14.95 $\nPick up in store\nPick up in store\nFree\nNext\n",
                screen(renewal));
        // Tapping the refresh area must leave the flow on the delivery modes step.
        click(view(renewal, R.id.swipe_refresh));
        assertTrue(step(renewal) instanceof LensExpeditionModesFragment);
        UserSteps.click(step(renewal).getView(), "Expedited parcel (1 to 3 business days)");
        tapNext(renewal);

        payWithCard(renewal, "4111111111111111", "0830");
        // The totals add up: 294.95 - 5.00 + 14.95 = 304.90, and 304.90 + 30.41 + 15.25 in taxes =
        // 350.56.
        assertEquals("Acuvue Oasys (6 pack)\nACU-OAS-6\nQuantity : 2 boxes\n"
                + "Acuvue Oasys for Astigmatism (6 pack)\nACU-OAST-6\nQuantity : 3 boxes\n"
                + "Delivery address\nMarie Tremblay\n4521 rue Saint-Denis\nMontréal Québec H2J 2L3\n514-555-0142\n"
                + "Use the same address for billing\n"
                + "Delivery\n14.95 $\nSubtotal\n294.95 $\nDiscount\n5.00 $\nQST\n30.41 $\nGST\n15.25 $\n"
                + "Total\n350.56 $\nPay\n", screen(renewal));

        assertEquals("Order received\nThank you! We have received your order and will let you know when it is ready.\n"
                + "Continue\n", pay(renewal));
        assertTrue(renewal.isFinishing());
        // Dismissing the result must close the activity, and the checkout must have been posted.
        assertTrue(server.requestLog().contains("POST /rest/V2/cart/checkout -> 200"));
    }

    @Test
    public void renewsForPickupInStoreFromTheOrder() throws Exception {
        HomeActivity home = marieAtHome();
        OrdersFragment orders = OrdersFragmentTest.openOrders(home);
        UserSteps.click(orders.getView(), "Order NL-476540");
        OrderActivity order = next(home, OrderActivity.class);
        // The same renewal screen is reached from an order's details, through its contact lens
        // row.
        UserSteps.click(order.findViewById(R.id.order_recycler), "See my contact lenses");
        LensOrderRenewalActivity renewal = detailsOf(next(order, LensOrderRenewalActivity.class));
        assertTrue(screen(renewal), screen(renewal).matches(
                "[^\n]+\nBiofinity \\(6 pack\\)\nBIO-6\nQuantity : 4 boxes\nRenew\nReturn policy\n"));

        renew(renewal);
        pick(renewal, R.id.left_quantity_picker, "4 boxes");
        toAddresses(renewal);
        toDeliveryModes(renewal);
        UserSteps.click(step(renewal).getView(), "Pick up in store");
        tapNext(renewal);
        // The picker first shows the favourite store's region and that store.
        idleUntil(() -> step(renewal) instanceof LensRenewalStoresPickerFragment
                && screen(renewal).equals("Montreal\nMontréal – Plateau Mont-Royal\nNext\n"));
        // the favourite store's region then lists its stores once more
        Thread.sleep(500);
        // Draining the looper after the pause runs whatever that second listing posted, so it
        // cannot replace the region picked next.
        shadowOf(Looper.getMainLooper()).idle();
        pick(renewal, R.id.location_spinner, "Quebec City");
        // Changing the region resets the store to the first store of the new region, so the wanted
        // store is picked separately.
        idleUntil(() -> screen(renewal).equals("Quebec City\nLévis – Desjardins\nNext\n"));
        pick(renewal, R.id.store_spinner, "Québec – Laurier");
        assertEquals("Quebec City\nQuébec – Laurier\nNext\n", screen(renewal));
        tapNext(renewal);

        payWithCard(renewal, "5555555555554444", "1129");
        // For pickup the delivery address is the store's and billing uses the account's address. 4
        // x 44.99 = 179.96, and 179.96 + 17.95 + 9.00 = 206.91, with free delivery and no discount
        // line.
        assertEquals("Biofinity (6 pack)\nBIO-6\nQuantity : 4 boxes\nYour order will be shipped to your store.\n"
                + "Delivery address\nQuébec – Laurier\n2700 Laurier Boulevard, Québec, QC G1V 2L8\n514-555-0142\n"
                + "Billing address\nMarie Tremblay\n4521 rue Saint-Denis\nMontréal Québec H2J 2L3\n514-555-0142\n"
                + "Delivery\nFree\nSubtotal\n179.96 $\nQST\n17.95 $\nGST\n9.00 $\nTotal\n206.91 $\nPay\n", screen(renewal));
        assertTrue(pay(renewal).startsWith("Order received\n"));
        assertTrue(renewal.isFinishing());
    }

    /**
     * Builds the order from JSON with unquoted keys and single-quoted strings, which Gson's
     * fromJson accepts; only replenishment_status varies between calls.
     */
    static OrderItem lensOrder(String replenishment) {
        return new Gson().fromJson("{order_id: 'LO-68120', order_status: '4', ordered_date: '2025-10-16 10:00:00',"
                + " product_left: 'Dailies Total1 (90 pack)', product_sku_left: 'DT1-90', qty_left: '1',"
                + " product_right: 'Dailies Total1 (90 pack)', product_sku_right: 'DT1-90', qty_right: '1',"
                + " replenishment_status: '" + replenishment + "'}", OrderItem.class);
    }

    @Test
    public void nonRenewableOrdersSayWhy() throws Exception {
        // This order comes from the server list, not from lensOrder, even though both use the same
        // id.
        LensOrderRenewalActivity renewal = openFromTheList("LO-68120");
        assertTrue(screen(renewal), screen(renewal).endsWith("Dailies Total1 (90 pack)\nDT1-90\nQuantity : 1 box\n"
                + "This order is too old to be renewed. Please book an eye exam.\nBook an appointment\nReturn policy\n"));
        view(renewal, R.id.btn_renew).performClick();
        // For an order that cannot be renewed, the same button opens appointment booking instead
        // of starting the renewal.
        assertEquals(AppointmentActivity.class.getName(),
                shadowOf(renewal).getNextStartedActivity().getComponent().getClassName());

        // Each pair is a replenishment_status value and the message the details screen must show
        // for it.
        String[][] reasons = {
                {"3", "Your prescription has expired. Please book an eye exam."},
                {"4", "This order cannot be renewed online. Please contact your store."},
                {"5", "We could not check this order. Please contact your store."}};
        for (String[] reason : reasons) {
            LensOrderRenewalActivity other = detailsOf(launch(LensOrderRenewalActivity.class,
                    LensOrderRenewalActivity.createIntentWithOrder(renewal, lensOrder(reason[0]))));
            assertTrue(screen(other), screen(other).contains(reason[1] + "\nBook an appointment\n"));
        }
    }

    @Test
    public void aSessionThatExpiredBeforeTheQuantitiesAsksToSignInAgain() throws Exception {
        signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        LensOrderRenewalActivity renewal = detailsOf(launch(LensOrderRenewalActivity.class,
                LensOrderRenewalActivity.createIntentWithOrder(RuntimeEnvironment.getApplication(), lensOrder("1"))));
        // The token is replaced only after the details are shown, so the expiry can only affect
        // what the renew tap starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit()
                .putString("token", "expired").commit();
        view(renewal, R.id.btn_renew).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        idleUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals("Your session has expired. Please sign in again.\n",
                UserSteps.texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        // After the session message the flow stays on the quantity picker.
        assertTrue(step(renewal) instanceof LensRenewalQuantityPickerFragment);
    }

    @Test
    public void anUnknownOrderIdShowsTheServersMessageAndCloses() throws Exception {
        signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        LensOrderRenewalActivity renewal = launch(LensOrderRenewalActivity.class,
                LensOrderRenewalActivity.createIntentWithOrderId(RuntimeEnvironment.getApplication(), "NL-999999"));

        // The activity must finish on its own once the server reports the order as unknown, and
        // the server's message must be shown as a toast.
        idleUntil(renewal::isFinishing);
        assertEquals("We could not find this contact lens order.", ShadowToast.getTextOfLatestToast());
    }
}
