/*
 * Serializable route made of legs; its seconds, flattened coordinate list, distance and
 * nearest-node graph are each derived from the stored fields on first use and then cached.
 */
package com.garviro.sdk.core.model.entities

import app.serial.LocationCoordinateSerializer
import com.garviro.sdk.core.internal.model.entities.graph.Graph
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import transit.Projection2

@Serializable
data class Itinerary(
    @SerialName("origin")
    @Serializable(with = LocationCoordinateSerializer::class)
    val origin: Coordinate,

    @SerialName("destination")
    @Serializable(with = LocationCoordinateSerializer::class)
    val destination: Coordinate,

    @SerialName("transitMode")
    val transitMode: TravelMode,

    @SerialName("duration")
    val duration: Float,

    @SerialName("legs")
    val legs: List<Leg>
) {
    /**
     * Scales duration by 3,600/2,500, so a duration of 2,500 gives 3,600.0; the Double literal
     * makes the result a Double.
     */
    val durationSeconds by lazy { this.duration / 2_500f * 3_600.0 }

    val coordinates by lazy { this.legs.flatMap { it.coordinates } }

    val distance by lazy { this.legs.sumOf { LegDistance(it)() } }

    /**
     * Joins every leg's coordinates into one segment, so the graph is built only once, on the
     * first findNearestNode call.
     */
    private val graph by lazy { Graph.fromSegments(listOf(this.legs.flatMap { it.coordinates })) }

    fun findNearestNode(coordinate: Coordinate): Projection2? {
        return graph.findNearest(coordinate)
    }
}
