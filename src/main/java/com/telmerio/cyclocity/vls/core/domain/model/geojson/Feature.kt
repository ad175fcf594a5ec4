/*
 * Serializable GeoJSON-style feature that pairs a type string with geometry and properties.
 */
package com.telmerio.cyclocity.vls.core.domain.model.geojson

import java.io.Serializable

data class Feature(
    val type: String,
    val geometry: Geometry,
    val properties: Properties
) : Serializable
