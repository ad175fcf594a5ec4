package com.telmerio.vls.app.location.developer

import app.gps.GpsAllLocationsProvider

/**
 * Interface of usecase provider
 */
interface GpsLocationUseCasesProvider {
    /**
     * Use case getting the gps locations.
     */
    val gpsLocations: GpsAllLocationsProvider
}
