package com.telmerio.vls.app.location.developer

import location.GPSLocation as GpsLocation
import session.ViewProvider

/**
 * Displays a list of gps locations.
 */
interface GpsLocationView : ViewProvider<GpsLocationPresenter> {
    /**
     * Shows the list of gps locations.
     */
    fun showGpsLocations(gpsLocations: List<GpsLocation>)
}
