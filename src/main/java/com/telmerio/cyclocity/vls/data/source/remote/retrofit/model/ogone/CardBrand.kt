package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

/**
 * value is the brand name written into the CARD.BRAND parameter.
 */
enum class CardBrand(val value: String) {
    VISA("VISA"),
    MASTER_CARD("MasterCard")
}
