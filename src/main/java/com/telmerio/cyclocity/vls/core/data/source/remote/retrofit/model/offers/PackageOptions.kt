package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod

/**
 * Dates are sent as text, in the same forms as in OfferSupplements.
 */
data class PackageOptions(
    val promocode: String?,
    val subscriptionStart: String?,
    val birthDate: String?,
    val bikeModel: Long?,
    val paymentMethod: PaymentMethod?,
    val options: List<Long>?
)
