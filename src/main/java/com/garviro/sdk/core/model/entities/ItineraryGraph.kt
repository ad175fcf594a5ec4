/*
 * On every call, builds a Graph from a single segment: the itinerary's whole coordinate list.
 */
package com.garviro.sdk.core.model.entities

import com.garviro.sdk.core.internal.model.entities.graph.Graph

internal class ItineraryGraph(private val itinerary: Itinerary) : () -> Graph {
    override fun invoke(): Graph {
        return Graph.fromSegments(
            listOf(itinerary.coordinates)
        )
    }
}
