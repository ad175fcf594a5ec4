/*
 * Optional start and end dates attached to a feature.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.geojson

import java.util.Date

data class Properties(
    val startDate: Date?,
    val endDate: Date?
)
