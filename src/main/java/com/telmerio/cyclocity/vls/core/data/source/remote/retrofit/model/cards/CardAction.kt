/*
 * Card operation payload mapped by Jackson, combining an operation kind, a card kind, identifiers
 * and flags; every field is nullable.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cards

import com.fasterxml.jackson.annotation.JsonProperty

data class CardAction(

    @get:JsonProperty("cardAction")
    val type: Type?,

    @JsonProperty("cardType")
    val cardType: Card.Type?,

    @JsonProperty("offerId")
    val offerId: Long?,

    @JsonProperty("cardId")
    val cardId: Long?,

    @JsonProperty("cardNumber")
    val cardNumber: String?,

    @JsonProperty("prefix")
    val prefix: String?,

    @JsonProperty("comment")
    val comment: String?,

    @get:JsonProperty("printedRfidTicket")
    val isRFIDBadge: Boolean?,

    @get:JsonProperty("reversedCardNumber")
    val isReversedCardNumber: Boolean?,

    ) {

    /**
     * Operation kind, written under the cardAction key.
     */
    enum class Type {
        ACTIVATE,
        DEACTIVATE,
        ASSOCIATION
    }
}
