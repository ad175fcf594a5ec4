/*
 * Turns a flat JSON object with dotted keys such as "Alias.AliasId" and "Card.Brand" into three
 * grouped value objects: alias, card and error. Jackson passes every key to the annotated
 * constructor, which builds all three objects once, so the instance is read-only afterwards.
 * hasError then combines the alias status with the numeric error codes to give one pass/fail
 * answer.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class FlexCheckoutResponse {

    private final Alias alias;
    private final Card card;
    private final Error error;

    public FlexCheckoutResponse(
            @JsonProperty("Alias.AliasId") String aliasId,
            @JsonProperty("Alias.OrderId") String orderId,
            @JsonProperty("Alias.Status") Integer status,
            @JsonProperty("Alias.StorePermanently") Character storePermanently,

            @JsonProperty("Card.CardNumber") String cardNumber,
            @JsonProperty("Card.Bin") String bin,
            @JsonProperty("Card.Brand") String brand,
            @JsonProperty("Card.CardHolderName") String cardHolderName,
            @JsonProperty("Card.Cvc") String cvc,
            @JsonProperty("Card.ExpiryDate") String expiryDate,

            @JsonProperty("Alias.NCError") Integer ncError,
            @JsonProperty("Alias.NCErrorCardNo") Integer ncErrorCardNo,
            @JsonProperty("Alias.NCErrorCN") Integer ncErrorCN,
            @JsonProperty("Alias.NCErrorCVC") Integer ncErrorCVC,
            @JsonProperty("Alias.NCErrorED") Integer ncErrorED
    ) {
        Status res = Status.Companion.from(status);
        // The null check must come first because comparing a null Character with 'Y' would unbox
        // it and throw; null, 'N' or any other character gives false.
        boolean permanent = storePermanently != null && storePermanently == 'Y';

        this.alias = new Alias(aliasId, orderId, res, permanent);
        this.card = new Card(cardNumber, bin, brand, cardHolderName, cvc, expiryDate);
        this.error = new Error(ncError, ncErrorCardNo, ncErrorCN, ncErrorCVC, ncErrorED);
    }

    public final Alias getAlias() {
        return this.alias;
    }

    public final Card getCard() {
        return this.card;
    }

    public final Error getError() {
        return this.error;
    }


    /**
     * Returns true when the status is NOK or CANCELED_BY_USER, or when the general code or any
     * card-field code is non-zero; a null code counts as no error. For example, ncErrorCVC = 5
     * with everything else null gives true, and all codes null or 0 with a non-failing status
     * gives false.
     */
    public final boolean hasError() {
        boolean failure = this.alias.getStatus() == Status.NOK || this.alias.getStatus() == Status.CANCELED_BY_USER;
        // Each code is null-checked before "!= 0", since comparing a null Integer with 0 unboxes
        // it and throws NullPointerException.
        boolean cardError = (this.error.getNcErrorED() != null && this.error.getNcErrorED() != 0)
                || (this.error.getNcErrorCardNo() != null && this.error.getNcErrorCardNo() != 0)
                || (this.error.getNcErrorCVC() != null && this.error.getNcErrorCVC() != 0)
                || (this.error.getNcErrorCN() != null && this.error.getNcErrorCN() != 0)
                || (this.error.getNcErrorED() != null && this.error.getNcErrorED() != 0);

        return (this.error.getNcCode() != null && this.error.getNcCode() != 0) || cardError || failure;
    }

}
