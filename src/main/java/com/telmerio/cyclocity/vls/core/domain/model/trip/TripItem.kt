/*
 * Pairs a trip with its optional subscription period and its open-data start and end stations, so
 * all four serialize together.
 */
package com.telmerio.cyclocity.vls.core.domain.model.trip

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem

import java.io.Serializable

data class TripItem(
    val trip: Trip,
    val periodItem: PeriodItem?,
    val startStation: OpenDataStation?,
    val endStation: OpenDataStation?
) : Serializable
