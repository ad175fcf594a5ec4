package com.telmerio.cyclocity.vls.core.domain.model.opendata

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.map.Searchable
import java.io.Serializable
import java.util.Date

/**
 * A station of the open-data feed. Shape and overflow stands are null when the feed has none.
 */
data class OpenDataStation(
    val id: Long,
    val contractName: String?,
    val name: String,
    val address: String?,
    val location: Location,
    val isBanking: Boolean,
    val isBonus: Boolean,
    val status: Status?,
    val lastUpdate: Date?,
    val isConnected: Boolean,
    val hasOverflow: Boolean,
    val shape: OpenDataStationShape?,
    val totalStands: OpenDataStands,
    val mainStands: OpenDataStands,
    val overflowStands: OpenDataStands?
) : Searchable, Serializable {

    /** The station number of the feed, which is the station's id. */
    val number: Long
        get() = id

    val position: Location
        get() = location

    val isOpen: Boolean
        get() = status == Status.OPEN

    enum class Status {
        OPEN,
        CLOSED
    }
}
