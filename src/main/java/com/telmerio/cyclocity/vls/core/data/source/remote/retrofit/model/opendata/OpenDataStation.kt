package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

import java.util.Date

/**
 * A station without a position is dropped by the mapper. Any status other than OPEN, or none,
 * reads as closed.
 */
data class OpenDataStation(
    val number: Long,
    val contractName: String?,
    val name: String?,
    val address: String?,
    val position: OpenDataPosition?,
    val isBanking: Boolean?,
    val isBonus: Boolean?,
    val status: Status?,
    val lastUpdate: Date?,
    val isConnected: Boolean?,
    val hasOverflow: Boolean,
    val shape: OpenDataStationShape?,
    val totalStands: OpenDataStands,
    val mainStands: OpenDataStands,
    val overflowStands: OpenDataStands?
) {
    enum class Status {
        OPEN
    }
}
