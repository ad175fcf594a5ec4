package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

/**
 * A park without a position is dropped by the mapper.
 */
data class OpenDataPark(
    val contractName: String,
    val name: String,
    val number: Int,
    val status: Status?,
    val position: OpenDataPosition?,
    val hasSurveillance: Boolean,
    val isFree: Boolean,
    val capacity: Int?,
    val availableSpots: Int?
) {
    enum class Status {
        OPEN,
        CLOSED,
        INACTIVE
    }
}
