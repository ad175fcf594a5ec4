package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.geojson

/**
 * Each coordinate is a list of doubles, such as a longitude and latitude pair.
 */
data class Geometry(
    val type: String,
    val coordinates: List<List<Double>> = emptyList()
)
