package com.telmerio.cyclocity.vls.core.domain.model.opendata

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable

/**
 * The outline of a station, its points in the order the feed gives them.
 */
data class OpenDataStationShape(
    val locations: List<Location>
) : Serializable
