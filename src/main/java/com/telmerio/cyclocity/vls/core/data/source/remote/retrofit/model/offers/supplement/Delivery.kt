package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement

/**
 * price is in cents.
 */
data class Delivery(
    val type: DeliveryType?,
    val order: Int?,
    val price: Long
)
