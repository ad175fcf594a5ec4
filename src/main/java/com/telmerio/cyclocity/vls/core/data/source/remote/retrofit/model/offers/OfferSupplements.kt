package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.DeliveryType
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.supplement.SupplementWithItems

/**
 * subscriptionStart is a yyyy-MM-dd date and birthDate a UTC date-time, both as text.
 */
data class OfferSupplements(
    val items: List<SupplementWithItems>?,
    val promocode: String?,
    val subscriptionStart: String?,
    val birthDate: String?,
    val paymentMethod: PaymentMethod?,
    val deliveryType: DeliveryType?,
    val bikeModel: Long?,
    val renewal: Boolean?
)
