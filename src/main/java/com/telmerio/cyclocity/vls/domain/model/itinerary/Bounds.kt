/*
 * Pairs an origin and a destination location into one serializable value, compared field by field.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable

data class Bounds(val origin: Location, val destination: Location) : Serializable
