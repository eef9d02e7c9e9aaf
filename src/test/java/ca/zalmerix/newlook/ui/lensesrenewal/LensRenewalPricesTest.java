/*
 * Checks the totals and the Next button on the renewal quantity step. Three orders are used: one
 * priced per eye with tier discounts, one where the same boxes are picked for both eyes, and one
 * order parsed from JSON that has only left-eye fields.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import com.google.gson.Gson;

import org.junit.Test;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.data.model.OrderItem;

import static ca.zalmerix.newlook.ui.lensesrenewal.LensOrderRenewalActivityTest.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The quantities picked per eye, priced with the products' tier discounts. */
public class LensRenewalPricesTest extends AppTest {

    @Test
    public void quantitiesArePricedWithTheTierDiscounts() throws Exception {
        LensOrderRenewalActivity renewal = openFromTheList("LO-70412");
        renew(renewal);
        assertFalse(view(renewal, R.id.btn_next_step).isEnabled());
        pick(renewal, R.id.left_quantity_picker, "1 box");
        assertTrue(view(renewal, R.id.btn_next_step).isEnabled());
        // One box has no tier discount: the line is 1 × 49.99, the discount shows as zero, and the
        // last amount is 49.99.
        assertTrue(screen(renewal), screen(renewal).endsWith("1 x 49.99 $\n0.00 $\n-0.00 $\n49.99 $\nNext\n"));
        pick(renewal, R.id.left_quantity_picker, "4 boxes");
        pick(renewal, R.id.right_quantity_picker, "8 boxes");
        // Tier discounts apply per line: 4 × 49.99 = 199.96 at 10% gives 19.996, and 8 × 64.99 =
        // 519.92 at 15% gives 77.988. Rounding the sum 97.984 gives 97.98, not the 97.99 that
        // rounding each line would give. The last amount is the sum before discount, 199.96 +
        // 519.92 = 719.88.
        assertTrue(screen(renewal), screen(renewal).endsWith(
                " (-10%) 4 x 49.99 $\n (-15%) 8 x 64.99 $\n-97.98 $\n719.88 $\nNext\n"));
        pick(renewal, R.id.left_quantity_picker, "No renewal");
        pick(renewal, R.id.right_quantity_picker, "No renewal");
        // Next is enabled only while at least one eye has a quantity.
        assertFalse(view(renewal, R.id.btn_next_step).isEnabled());

        LensOrderRenewalActivity sameLens = detailsOf(launch(LensOrderRenewalActivity.class,
                LensOrderRenewalActivity.createIntentWithOrder(renewal, lensOrder("1"))));
        renew(sameLens);
        pick(sameLens, R.id.left_quantity_picker, "1 box");
        pick(sameLens, R.id.right_quantity_picker, "1 box");
        // One box per eye takes no tier discount but gets a single 5% line: 239.98 × 0.05 =
        // 11.999, shown as 12.00.
        assertTrue(screen(sameLens), screen(sameLens).endsWith(
                "1 x 119.99 $\n1 x 119.99 $\n(-5%) -12.00 $\n239.98 $\nNext\n"));

        // The order has only left-eye fields, so only the left picker decides whether Next is
        // enabled.
        OrderItem oneEye = new Gson().fromJson("{order_id: 'LO-72255', ordered_date: '2025-09-08 10:00:00',"
                + " product_left: 'Biofinity (6 pack)', product_sku_left: 'BIO-6', qty_left: '4', replenishment_status: '1'}",
                OrderItem.class);
        LensOrderRenewalActivity leftOnly = detailsOf(launch(LensOrderRenewalActivity.class,
                LensOrderRenewalActivity.createIntentWithOrder(renewal, oneEye)));
        renew(leftOnly);
        pick(leftOnly, R.id.left_quantity_picker, "1 box");
        assertTrue(view(leftOnly, R.id.btn_next_step).isEnabled());
        pick(leftOnly, R.id.left_quantity_picker, "No renewal");
        assertFalse(view(leftOnly, R.id.btn_next_step).isEnabled());
    }
}
