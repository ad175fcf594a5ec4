/*
 * Request to release a bike, with station, stand and bike numbers and the origin channel
 * (typeFrom); every field may be null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.trip

data class ReleaseBikeRequest(
    val stationNumber: Int?,
    val standNumber: Int?,
    val bikeNumber: Int?,
    val typeFrom: TypeFrom?
) {
    enum class TypeFrom {
        UNKNOWN,
        STATION_WITH_CREDENTIALS,
        STATION_WITH_BADGE,
        WEB,
        SYSTEM,
        SMARTPHONE,
        CARD
    }
}
