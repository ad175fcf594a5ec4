/*
 * Jackson-mapped card record with UUID identifiers, contract name, account email, subscription
 * link, an opaque data string and creation and update timestamps; the nested Type enum lists card
 * kinds.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cards

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import java.util.UUID

data class Card(

    @JsonProperty("id")
    val id: UUID,

    @JsonProperty("contractName")
    val contractName: String,

    @JsonProperty("accountEmail")
    val accountEmail: String,

    @JsonProperty("subscriptionId")
    val subscriptionId: UUID,

    @JsonProperty("data")
    val data: String,

    @JsonProperty("createdAt")
    val createdAt: Date,

    @JsonProperty("updatedAt")
    val updatedAt: Date

) {

    /**
     * CardAction.cardType refers to this enum, and Jackson reads and writes it by constant name by
     * default.
     */
    enum class Type {

        OWNER,
        EXTERNAL,
        TICKET

    }
}
