package com.telmerio.vls.app.location

/**
 * What the location presenter asks of its foreground service.
 */
interface ForegroundController {

    /**
     * Starts the location fixes; each one reaches LocationPresenter.onLocationChanged.
     */
    fun startLocationUpdates()

    fun stopLocationUpdates()

    /**
     * Leaves the foreground and stops the service.
     */
    fun stopForegroundService()
}
