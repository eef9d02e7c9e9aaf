/*
 * Works out a card's network from its number and checks whether the number is valid.
 * fromCardNumber strips non-digits and picks the first CardType whose prefix pattern matches, or
 * UNKNOWN if none does. isValid then requires a known type, a passing Luhn check and a length from
 * that type's list. The getters expose the type's display name, security code name, security code
 * length and short code.
 */
package ca.zalmerix.newlook.utils.creditcard;

import android.support.annotation.StringRes;

import ca.zalmerix.newlook.R;

import java.util.regex.Pattern;

public class CardTypeInfo {

    private enum CardType {
        VISA("VI", R.string.card_type_visa, R.string.security_code_cvv, 3, "4", 13, 16),
        MASTERCARD("MC", R.string.card_type_mastercard, R.string.security_code_cvc, 3,
                "5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d\\d|27[01]\\d|2720", 16),
        AMEX("AE", R.string.card_type_amex, R.string.security_code_cid, 4, "3[47]", 15),
        DISCOVER("DI", R.string.card_type_discover, R.string.security_code_cid, 3, "6011|64[4-9]|65", 16),
        JCB("JCB", R.string.card_type_jcb, R.string.security_code_cvv, 3, "352[89]|35[3-8]\\d", 16),
        DINERS("DN", R.string.card_type_diners, R.string.security_code_cvv, 3, "30[0-5]|3[689]", 14, 16),
        /**
         * Has an empty prefix and no lengths. fromCardNumber skips it when matching, and isValid
         * rejects it.
         */
        UNKNOWN("OT", R.string.card_type_unknown, R.string.security_code_cvv, 4, "");

        private final String code;
        private final int nameResId;
        private final int securityCodeNameResId;
        private final int securityCodeLength;
        private final Pattern prefix;
        private final int[] lengths;

        CardType(String code, int nameResId, int securityCodeNameResId, int securityCodeLength, String prefix,
                 int... lengths) {
            this.code = code;
            this.nameResId = nameResId;
            this.securityCodeNameResId = securityCodeNameResId;
            this.securityCodeLength = securityCodeLength;
            // The wrapping gives (4)\d* for Visa, so matches() needs the number to start with one
            // of the alternatives and hold only digits after it.
            this.prefix = Pattern.compile("(" + prefix + ")\\d*");
            this.lengths = lengths;
        }
    }

    private final CardType cardType;
    private final String number;

    private CardTypeInfo(CardType cardType, String number) {
        this.cardType = cardType;
        this.number = number;
    }

    /**
     * Spaces and dashes are dropped before matching, so formatted input works. digits must be
     * non-null, and an empty or unmatched number gives UNKNOWN. Types are tried in declaration
     * order, and the first match wins.
     */
    public static CardTypeInfo fromCardNumber(String digits) {
        String number = digits.replaceAll("[^0-9]", "");
        for (CardType cardType : CardType.values()) {
            if (cardType != CardType.UNKNOWN && cardType.prefix.matcher(number).matches()) {
                return new CardTypeInfo(cardType, number);
            }
        }
        return new CardTypeInfo(CardType.UNKNOWN, number);
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        // Walks from the rightmost digit, doubling every second one; a doubled digit over 9 loses
        // 9. For 18: the 8 adds 8, then the 1 doubles to 2, for a sum of 10, which passes.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    @StringRes
    public int getNameResId() {
        return cardType.nameResId;
    }

    @StringRes
    public int getSecurityCodeNameResId() {
        return cardType.securityCodeNameResId;
    }

    public int getSecurityCodeLength() {
        return cardType.securityCodeLength;
    }

    public String getType() {
        return cardType.code;
    }

    public boolean isValid() {
        if (cardType == CardType.UNKNOWN || !passesLuhn(number)) {
            return false;
        }
        for (int length : cardType.lengths) {
            if (number.length() == length) {
                return true;
            }
        }
        return false;
    }
}
