/*
 * Serializable collection that holds a type string and a list of features.
 */
package com.telmerio.cyclocity.vls.core.domain.model.geojson

import java.io.Serializable

data class GeoJson(
        val type: String,
        val featureCollection: List<Feature>
) : Serializable
