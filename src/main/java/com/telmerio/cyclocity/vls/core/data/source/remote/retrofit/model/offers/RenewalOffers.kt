package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

/**
 * Offer ids: next is the one proposed for automatic renewal.
 */
data class RenewalOffers(
    val available: List<Long>?,
    val next: Long?
)
