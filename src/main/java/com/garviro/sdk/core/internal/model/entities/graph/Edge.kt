/*
 * Models a directed connection between two graph vertices with optional routing attributes, and
 * derives its geometry from the endpoints. Bearing, length and shared levels are each computed
 * lazily on first use and then cached. Equality and hashing depend on both endpoints in order plus
 * the properties, so a reversed edge is a different edge.
 */
package com.garviro.sdk.core.internal.model.entities.graph

import app.geo.distanceInMeters
import routing.GraphEdge
import app.serial.JsonStringSerializer
import com.garviro.sdk.core.model.entities.Incline
import com.garviro.sdk.core.model.entities.Segment
import kotlinx.serialization.Serializable
import level.ranges.LevelRanges

class Edge(val vertex1: Vertex, val vertex2: Vertex, val properties: Properties = Properties()) : GraphEdge {

    /**
     * The defaults describe a plain two-way connection with no special access; externalId is
     * written through a custom JSON string serializer.
     */
    @Serializable
    data class Properties(
        val name: String? = null,
        val isOneway: Boolean = false,
        val areStairs: Boolean = false,
        val isElevator: Boolean = false,
        val areEscalators: Boolean = false,
        val isMovingWalkway: Boolean = false,
        val needTicket: Boolean = false,
        val incline: Incline? = null,
        @Serializable(with = JsonStringSerializer::class)
        val externalId: String? = null
    )

    // <editor-fold desc="Public Variables">

    val bearing: Float by lazy {
        vertex1.bearingTo(vertex2)
    }

    val distance: Double by lazy {
        // Length in meters between the two endpoint points.
        vertex1.coordinate.point.distanceInMeters(vertex2.coordinate.point)
    }

    val levels: List<Float> by lazy {
        // These are the levels shared by both endpoints. An empty result marks the edge as
        // floor-level when Graph looks for junctions.
        LevelRanges.intersect(vertex1.coordinate.levels, vertex2.coordinate.levels)
    }

    val vertices: List<Vertex> by lazy { listOf(vertex1, vertex2) }

    // </editor-fold>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Edge) return false

        if (this.vertex1 != other.vertex1) return false
        if (this.vertex2 != other.vertex2) return false
        // Two edges with the same endpoints but different attributes are treated as distinct.
        if (this.properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        return (vertex1.hashCode() * 31 + vertex2.hashCode()) * 31 + properties.hashCode()
    }

    override fun toString(): String {
        return "Edge(vertex1=$vertex1, vertex2=$vertex2, properties=$properties)"
    }

    fun asSegment(): Segment {
        // The segment keeps only the endpoint coordinates and is used to project coordinates in
        // Graph.findNearest.
        return Segment(vertex1.coordinate, vertex2.coordinate)
    }

}
