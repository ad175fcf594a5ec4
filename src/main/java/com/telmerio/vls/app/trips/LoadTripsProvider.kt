/*
 * Exposes a single TripsQuery through the read-only loadTrips property.
 */
package com.telmerio.vls.app.trips

import app.trip.TripsQuery

interface LoadTripsProvider {
    val loadTrips: TripsQuery
}
