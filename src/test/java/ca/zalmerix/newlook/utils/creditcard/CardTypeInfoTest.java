/*
 * Checks that CardTypeInfo.fromCardNumber derives the type code, the name and security-code
 * resources, and the security-code length from the leading digits. It also checks that isValid
 * requires a known type, the right length and a passing Luhn checksum.
 */
package ca.zalmerix.newlook.utils.creditcard;

import ca.zalmerix.newlook.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CardTypeInfoTest {

    @Test
    public void typeNameAndSecurityCodeComeFromTheNumberPrefix() {
        assertEquals("VI", CardTypeInfo.fromCardNumber("4111111111111111").getType());
        assertEquals("MC", CardTypeInfo.fromCardNumber("5555555555554444").getType());
        // A number starting 2223 is also taken as MC, not only numbers starting with 5.
        assertEquals("MC", CardTypeInfo.fromCardNumber("2223003122003222").getType());
        assertEquals("DI", CardTypeInfo.fromCardNumber("6011111111111117").getType());
        assertEquals("JCB", CardTypeInfo.fromCardNumber("3530111333300000").getType());
        // A 14-digit number is accepted for DN.
        assertEquals("DN", CardTypeInfo.fromCardNumber("30569309025904").getType());

        CardTypeInfo amex = CardTypeInfo.fromCardNumber("378282246310005");
        assertEquals("AE", amex.getType());
        assertEquals(R.string.card_type_amex, amex.getNameResId());
        assertEquals(R.string.security_code_cid, amex.getSecurityCodeNameResId());
        // American Express uses a four-digit CID, while Visa below uses three digits.
        assertEquals(4, amex.getSecurityCodeLength());
        assertEquals(3, CardTypeInfo.fromCardNumber("4111111111111111").getSecurityCodeLength());
    }

    @Test
    public void validNeedsAKnownTypeItsLengthAndTheLuhnChecksum() {
        assertTrue(CardTypeInfo.fromCardNumber("4111111111111111").isValid());
        // Spaces between digit groups are accepted.
        assertTrue(CardTypeInfo.fromCardNumber("3782 8224 6310 005").isValid());
        // Changing only the last digit of a valid number breaks the checksum.
        assertFalse(CardTypeInfo.fromCardNumber("4111111111111112").isValid());
        // One digit short of the 16 used by the valid Visa number above.
        assertFalse(CardTypeInfo.fromCardNumber("411111111111116").isValid());
        // A number starting with 9 matches no known type.
        assertFalse(CardTypeInfo.fromCardNumber("9111111111111111").isValid());
    }
}
