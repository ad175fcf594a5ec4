/*
 * One GeoJSON feature: its type, its geometry and its start and end dates.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.geojson

data class Feature(
    val type: String,
    val geometry: Geometry,
    val properties: Properties
)
