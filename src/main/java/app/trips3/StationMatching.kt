package app.trips3

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation

/**
 * True when the station's name, address or number contains the query, ignoring case. An empty
 * query matches every station.
 */
internal fun OpenDataStation.matches(query: String): Boolean =
    name.contains(query, ignoreCase = true)
            || address?.contains(query, ignoreCase = true) == true
            || number.toString().contains(query)
