/*
 * Position and battery charge reported for a bike's lock, each possibly absent.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

data class BikeLock(
    val latitude: Double?,
    val longitude: Double?,
    val batteryPercentage: Int?
)
