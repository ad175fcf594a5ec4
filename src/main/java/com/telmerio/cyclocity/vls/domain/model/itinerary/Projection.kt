/*
 * Pairs a distance with a reassignable projected location, which changes its equality.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable

data class Projection(val distance: Double, var projected: Location) : Serializable
