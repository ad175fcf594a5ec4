package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

/**
 * The FlexCheckout Alias.Status code.
 */
enum class Status(val code: Int) {
    OK(0),
    NOK(1),
    UPDATED(2),
    CANCELED_BY_USER(3);

    companion object {
        /**
         * A missing or unknown code reads as NOK.
         */
        fun from(code: Int?): Status = values().firstOrNull { it.code == code } ?: NOK
    }
}
