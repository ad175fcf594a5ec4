/*
 * A latitude and longitude pair, used for parks, stations and station shapes.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

data class OpenDataPosition(
    val latitude: Double,
    val longitude: Double
)
