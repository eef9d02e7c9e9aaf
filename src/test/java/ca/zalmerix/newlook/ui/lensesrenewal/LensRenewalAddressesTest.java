/*
 * Walks a contact-lens renewal through the steps driven by the helpers imported from
 * LensOrderRenewalActivityTest, against the test server whose request log AppTest exposes. The
 * first test checks the address-field errors, then keeps a separate delivery address beside the
 * contact address used for billing and reads both on the confirmation summary. The second test
 * counts the shipping requests to show that a changed delivery postal code sends a new one. It
 * then leaves the addresses screen, runs the regions sync service and asserts that no RxJava error
 * reaches the global handler.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.UserSteps;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.services.RegionsFetcherService;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalAddressesFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalQuantityPickerFragment;
import ca.zalmerix.newlook.utils.helpers.AccountHelper;

import static ca.zalmerix.newlook.ui.lensesrenewal.LensOrderRenewalActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact, delivery and billing addresses: their checks and the "same address" toggles. */
public class LensRenewalAddressesTest extends AppTest {

    @Test
    public void addressesAreCheckedAndCanDifferForDeliveryAndBilling() throws Exception {
        LensOrderRenewalActivity renewal = openFromTheList("LO-72255");
        renew(renewal);
        pick(renewal, R.id.left_quantity_picker, "1 box");
        toAddresses(renewal);
        ((EditText) view(renewal, R.id.input_city)).setText("");
        tapNext(renewal);
        assertEquals("Please enter your city", ((EditText) view(renewal, R.id.input_city)).getError().toString());
        // A failed check keeps the flow on the addresses step instead of moving on.
        assertTrue(step(renewal) instanceof LensRenewalAddressesFragment);
        type(renewal, R.id.input_city, "Montréal");

        // Each label tap toggles its option, so after both taps the separate delivery and billing
        // forms are shown, and the delivery form starts with the contact street copied in.
        UserSteps.click(step(renewal).getView(), "Deliver to the same address");
        UserSteps.click(step(renewal).getView(), "Use the same address for billing");
        assertEquals(View.VISIBLE, view(renewal, R.id.delivery_address_container).getVisibility());
        assertEquals(View.VISIBLE, view(renewal, R.id.billing_address_container).getVisibility());
        assertEquals("4521 rue Saint-Denis", ((EditText) view(renewal, R.id.delivery_input_address)).getText().toString());
        ((EditText) view(renewal, R.id.delivery_input_address)).setText("250 Front Street West");
        ((EditText) view(renewal, R.id.delivery_input_city)).setText("Toronto");
        pick(renewal, R.id.delivery_input_region, "Ontario");
        ((EditText) view(renewal, R.id.delivery_input_postalCode)).setText("");
        // The postal code was emptied on purpose, so this Next stops on the delivery form's own
        // error.
        tapNext(renewal);
        assertEquals("Please enter your postal code",
                ((EditText) view(renewal, R.id.delivery_input_postalCode)).getError().toString());
        type(renewal, R.id.delivery_input_postalCode, "M5V 3G2");

        toDeliveryModes(renewal);
        UserSteps.click(step(renewal).getView(), "Regular parcel (3 to 7 business days)");
        tapNext(renewal);
        payWithCard(renewal, "4111111111111111", "0830");
        // Delivery shows the Toronto address and billing keeps the contact address. The tax is 13%
        // of subtotal plus delivery: 44.99 + 7.95 = 52.94, and 52.94 × 0.13 = 6.88 after rounding,
        // so the total is 52.94 + 6.88 = 59.82.
        assertTrue(screen(renewal), screen(renewal).contains("Delivery address\nMarie Tremblay\n250 Front Street West\n"
                + "Toronto Ontario M5V 3G2\n514-555-0142\n"
                + "Billing address\nMarie Tremblay\n4521 rue Saint-Denis\nMontréal Québec H2J 2L3\n514-555-0142\n"
                + "Delivery\n7.95 $\nSubtotal\n44.99 $\nHST\n6.88 $\nTotal\n59.82 $\n"));
    }

    @Test
    public void aNewDeliveryPostalCodeAsksForTheDeliveryModesAgainAndTheLeftScreenGetsNoRegions() throws Exception {
        LensOrderRenewalActivity renewal = openFromTheList("LO-72255");
        renew(renewal);
        pick(renewal, R.id.left_quantity_picker, "1 box");
        toAddresses(renewal);
        UserSteps.click(step(renewal).getView(), "Deliver to the same address");
        toDeliveryModes(renewal);
        // Counts the successful shipping posts made so far, as the baseline for the check after
        // the postal code changes.
        int asked = Collections.frequency(server.requestLog(), "POST /rest/V2/cart/shipping -> 200");
        renewal.onBackPressed();
        shown(renewal, LensRenewalAddressesFragment.class, R.id.delivery_address_container);
        ((EditText) view(renewal, R.id.delivery_input_postalCode)).setText("M5V 3G2");
        toDeliveryModes(renewal);
        // Only the postal code changed, yet reaching the delivery modes again adds exactly one
        // more shipping post.
        assertEquals(asked + 1, Collections.frequency(server.requestLog(), "POST /rest/V2/cart/shipping -> 200"));

        // back to the quantities, then the regions are synced again while the addresses screen is gone
        renewal.onBackPressed();
        // Two backs from the delivery modes pass the addresses step and land on the quantities, so
        // the addresses fragment is no longer on screen.
        renewal.onBackPressed();
        shown(renewal, LensRenewalQuantityPickerFragment.class, R.id.summary_container);
        AccountHelper synced = new AccountHelper(renewal);
        // Clearing the synced flag makes the service fetch the regions again instead of skipping
        // the work.
        synced.setRegionsSynced(false);
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this list instead of the default handler, and
        // the finally block restores the default for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            renewal.startService(RegionsFetcherService.newIntent(renewal));
            runStartedServices();
            idleUntil(synced::hasRegions);
            // The pause lets the background fetch finish, and idling the main looper then runs
            // whatever it posted back.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        // An empty list means the region update did not end in an RxJava error, even though the
        // addresses screen was gone.
        assertEquals(Collections.emptyList(), crashes);
    }
}
