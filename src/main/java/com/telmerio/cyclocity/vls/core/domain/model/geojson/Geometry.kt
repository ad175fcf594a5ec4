package com.telmerio.cyclocity.vls.core.domain.model.geojson

import java.io.Serializable

/**
 * A GeoJSON geometry: its type and its coordinates, each a list of numbers (longitude, latitude...).
 */
data class Geometry(
    val type: String,
    val coordinates: List<List<Double>>
) : Serializable
