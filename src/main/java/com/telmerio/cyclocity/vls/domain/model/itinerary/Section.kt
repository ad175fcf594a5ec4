/*
 * Groups path points with steps; Itinerary takes the middle entry of points.
 */
package com.telmerio.cyclocity.vls.domain.model.itinerary

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable

data class Section(val points: List<Location>, val steps: List<Step>) : Serializable
