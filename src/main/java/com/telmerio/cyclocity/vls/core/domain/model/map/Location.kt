/*
 * Serializable latitude and longitude pair with an optional bearing; no range checks are made.
 */
package com.telmerio.cyclocity.vls.core.domain.model.map

import java.io.Serializable

data class Location(
    val latitude: Double,
    val longitude: Double,
    val bearing: Float?
) : Serializable
