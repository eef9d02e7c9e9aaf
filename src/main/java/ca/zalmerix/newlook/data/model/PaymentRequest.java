/*
 * Gson payment body that pairs a quote_id with a nested CreditCard under credit_card; both are set
 * through setters and never read back here.
 */
package ca.zalmerix.newlook.data.model;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @SerializedName(value = "quote_id")
    private String quoteId;

    @SerializedName(value = "credit_card")
    private CreditCard creditCard;

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }
}
