package com.telmerio.vls.app.location

import app.gps.GpsFirstLocationProvider
import app.gps.GpsLocationBuilder
import app.gps.GpsLocationSaver
import app.usecase.TripCounter

/**
 * Groups the recording service's use cases so they arrive as one injected object.
 */
interface LocationUseCases {

    /**
     * Stores one point of the trace.
     */
    val gpsLocationSaver: GpsLocationSaver

    /**
     * Clears the stored trace.
     */
    val gpsLocationBuilder: GpsLocationBuilder

    /**
     * The oldest stored point.
     */
    val firstLocationProvider: GpsFirstLocationProvider

    /**
     * The ongoing trip.
     */
    val tripCounter: TripCounter
}
