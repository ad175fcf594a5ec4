/*
 * Renewal rules for an offer: which modes are allowed and which are the default, an early period,
 * and the offers proposed for each mode.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers

data class RenewalConfig(
    val isAuto: Boolean?,
    val isManual: Boolean?,
    val defaultIsAuto: Boolean?,
    val defaultIsManual: Boolean?,
    val earlyPeriod: Int?,
    val manualOffers: List<Offer>?,
    val autoOffers: List<Offer>?
)
