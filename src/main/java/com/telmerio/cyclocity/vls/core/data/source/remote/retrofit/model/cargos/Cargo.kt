/*
 * A cargo bike as listed in CargoAssets, with nested types for its overridden properties, location
 * and coordinates.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.cargos

/**
 * The name, station, position and charge sit under overriddenProperties.
 */
data class Cargo(
    val id: String,
    val isReserved: Boolean,
    val overriddenProperties: OverriddenProperties
) {
    /**
     * Name and location are required; stateOfCharge is the only nullable part.
     */
    data class OverriddenProperties(
        val name: String,
        val location: Location,
        val stateOfCharge: Int?
    )

    /**
     * stationId is text here, unlike the numeric station numbers used by other models.
     */
    data class Location(
        val stationId: String,
        val coordinates: Coordinates
    )

    /**
     * Coordinate pair, with the fields named lat and lng.
     */
    data class Coordinates(
        val lat: Double,
        val lng: Double
    )
}
