/*
 * Serializable renewal settings: which modes apply, which is preselected, an integer early period,
 * and the offers for each mode.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers

import java.io.Serializable

data class RenewalConfig(
        val isAuto: Boolean,
        val isManual: Boolean,
        val defaultIsAuto: Boolean,
        val defaultIsManual: Boolean,
        val earlyPeriod: Int,
        val manualOffers: List<Offer>,
        val autoOffers: List<Offer>
) : Serializable
