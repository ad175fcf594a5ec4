/*
 * Jackson-mapped outcome of a card action: an integer cardState plus an optional error message.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cards

import com.fasterxml.jackson.annotation.JsonProperty

data class CardActionResult(

    @JsonProperty("cardState")
    val cardState: Int,

    @JsonProperty("cardErrorMessage")
    val cardErrorMessage: String?

)
