/*
 * A typed collection of features; the list defaults to empty.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.geojson

data class GeoJson(
    val type: String,
    val featureCollection: List<Feature> = emptyList()
)
