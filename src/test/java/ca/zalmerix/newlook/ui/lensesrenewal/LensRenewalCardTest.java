/*
 * Takes a renewal to the credit-card step and checks its input rules: grouping of the card number,
 * a security-code length that follows the card number, entry of the expiry date with an inserted
 * slash, and the order of the field errors when Next is tapped. It ends on the confirmation step,
 * where confirming shows the expired-card toast and the activity stays open.
 */
package ca.zalmerix.newlook.ui.lensesrenewal;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.UserSteps;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalConfirmationFragment;
import ca.zalmerix.newlook.ui.lensesrenewal.fragments.LensRenewalCreditCardFragment;

import static ca.zalmerix.newlook.ui.lensesrenewal.LensOrderRenewalActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The credit card: grouping, security code length, expiry and the checks before the checkout. */
public class LensRenewalCardTest extends AppTest {

    @Test
    public void theCardIsGroupedAndChecked() throws Exception {
        LensOrderRenewalActivity renewal = openFromTheList("LO-72255");
        renew(renewal);
        pick(renewal, R.id.left_quantity_picker, "1 box");
        toAddresses(renewal);
        toDeliveryModes(renewal);
        UserSteps.click(step(renewal).getView(), "Regular parcel (3 to 7 business days)");
        tapNext(renewal);
        // The card step may appear only after the delivery answer, so the test waits for it before
        // reading its fields.
        idleUntil(() -> step(renewal) instanceof LensRenewalCreditCardFragment);
        EditText number = (EditText) view(renewal, R.id.input_card_number);
        EditText code = (EditText) view(renewal, R.id.input_security_code);

        // This number differs only in its last digit from the valid 4111111111111111 used below,
        // and it keeps Next disabled.
        type(renewal, R.id.input_card_number, "4111111111111112");
        assertFalse(view(renewal, R.id.btn_next_step).isEnabled());
        number.setText("");
        type(renewal, R.id.input_card_number, "378282246310005");
        // The 15-digit number is split into groups of four with three digits left over.
        assertEquals("3782 8224 6310 005", number.getText().toString());
        assertTrue(view(renewal, R.id.btn_next_step).isEnabled());
        type(renewal, R.id.input_security_code, "12345");
        // With the 15-digit number the security code is cut at four digits; with the 16-digit one
        // below it is cut at three.
        assertEquals("1234", code.getText().toString());
        number.setText("");
        code.setText("");
        type(renewal, R.id.input_card_number, "4111111111111111");
        type(renewal, R.id.input_security_code, "12345");
        assertEquals("123", code.getText().toString());

        type(renewal, R.id.input_expiration_date, "/");
        // A slash typed alone is dropped, which leaves the field empty.
        assertEquals("", ((EditText) view(renewal, R.id.input_expiration_date)).getText().toString());
        type(renewal, R.id.input_expiration_date, "08");
        tapNext(renewal);
        // With both the name and the expiry incomplete, only the name error appears first; the
        // expiry error comes on the next tap.
        assertEquals("Please enter the name on the card",
                ((EditText) view(renewal, R.id.input_name_on_card)).getError().toString());
        type(renewal, R.id.input_name_on_card, "Marie Tremblay");
        tapNext(renewal);
        assertEquals("Please check the expiration date",
                ((EditText) view(renewal, R.id.input_expiration_date)).getError().toString());
        type(renewal, R.id.input_expiration_date, "20");
        // Typing "20" after "08" gives "08/20", so the slash is inserted between month and year.
        assertEquals("08/20", ((EditText) view(renewal, R.id.input_expiration_date)).getText().toString());
        tapNext(renewal);
        shown(renewal, LensRenewalConfirmationFragment.class, R.id.cart_container);

        view(renewal, R.id.btn_confirm).performClick();
        idleUntil(() -> "The credit card has expired.".equals(ShadowToast.getTextOfLatestToast()));
        // The expired-card answer keeps the activity open so the card can be corrected.
        assertFalse(renewal.isFinishing());
    }
}
