package com.telmerio.cyclocity.vls.core.domain.model.opendata

import com.telmerio.cyclocity.vls.core.domain.model.Availability
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable

/**
 * A bike park of the open-data feed, as the mappers build it from the remote feed and from storage.
 */
data class OpenDataPark(
    val contractName: String,
    val name: String,
    val number: Int,
    val status: Status?,
    val location: Location,
    val hasSurveillance: Boolean,
    val isFree: Boolean,
    val availability: Availability
) : Serializable {

    enum class Status {
        OPEN,
        CLOSED,
        INACTIVE
    }
}
