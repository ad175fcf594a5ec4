/*
 * Holds a routing graph and finds where a coordinate best attaches to it. findNearest first
 * projects the origin onto each accepted edge and keeps the closest projection. Unless a bearing
 * limit is set, it then tests the vertices, and a vertex can replace the edge result. Junctions
 * are precomputed at construction so they can match origins that have no levels. fromSegments
 * builds a graph from coordinate polylines and merges equal coordinates into one vertex.
 */
package com.garviro.sdk.core.internal.model.entities.graph

import app.geo.distanceInMeters
import app.routing.GraphProjectionOptions
import app.serial.GraphSerializer
import com.garviro.sdk.core.model.entities.Coordinate
import geo.Angles
import kotlinx.serialization.Serializable
import level.ranges.LevelRanges
import transit.Projection2 as Projection

@Serializable(with = GraphSerializer::class)
class Graph(val vertices: List<Vertex>, val edges: List<Edge>) {

    /**
     * A vertex is a junction when it ends at least one edge without levels and at least one edge
     * with levels.
     */
    private val junctions = run {
        val floorVertices = mutableListOf<Vertex>()
        val liftVertices = mutableListOf<Vertex>()
        edges.forEach { edge ->
            if (edge.levels.isEmpty()) {
                floorVertices.addAll(edge.vertices)
            } else {
                liftVertices.addAll(edge.vertices)
            }
        }
        floorVertices.filter { liftVertices.contains(it) }.toSet()
    }

    fun findNearest(origin: Coordinate, options: GraphProjectionOptions = GraphProjectionOptions()): Projection? {
        var result: Projection? = null

        edges.forEach {

            if (!options.accepts(it)) return@forEach

            if (!options.useMultiLevelSegments && LevelRanges.isRange(it.levels)) {
                return@forEach
            }

            if (options.maxBearingAngle != null &&
                Angles.angularDistance(it.bearing, origin.bearing) > options.maxBearingAngle
            ) {
                return@forEach
            }

            // Edges whose segment yields no projection for the origin are skipped.
            val candidate = it.asSegment().projectCoordinate(origin) ?: return@forEach
            val candidateDistance = candidate.point.distanceInMeters(origin.point)

            // Only a strictly greater distance is skipped, so on a tie the later edge wins.
            if (candidateDistance > (result?.distance ?: Double.MAX_VALUE)) {
                return@forEach
            }

            result = Projection(origin, candidate, candidateDistance, it)
        }

        // With a bearing limit set, the answer comes from edges alone.
        if (options.maxBearingAngle != null) {
            return result
        }

        vertices.forEach {
            var coordinate = it.coordinate

            // If vertex should connect to floor we remove its levels property
            if (junctions.contains(it) && origin.levels.isEmpty()) {
                coordinate = coordinate.copy(levels = listOf())
            }

            if (!options.useMultiLevelSegments && LevelRanges.isRange(coordinate.levels)) {
                return@forEach
            }

            val candidateDistance = coordinate.distanceTo(origin) ?: return@forEach

            // A vertex closer than 0.001 m counts as an exact hit at distance 0.0 and skips the
            // max-distance check; after that, only another such hit can replace it.
            if (candidateDistance < 0.001) {
                result = Projection(origin, coordinate, 0.0, it)
                return@forEach
            }

            // projectionMaxDistance limits only vertex matches; edge projections above are not
            // checked against it.
            if ((options.projectionMaxDistance != null) && (candidateDistance > options.projectionMaxDistance!!)) {
                return@forEach
            }

            if (candidateDistance > (result?.distance ?: Double.MAX_VALUE)) {
                return@forEach
            }

            result = Projection(origin, coordinate, candidateDistance, it)
        }

        return result
    }

    companion object {
        private fun getOrCreateVertex(existing: MutableList<Vertex>, coordinate: Coordinate, index: Int): Vertex {
            // A linear search by coordinate equality merges shared points. The index is the
            // position within the current polyline, so [[A,B],[B,C]] gives A(0), B(1) and C(1).
            return existing.find { it.coordinate == coordinate } ?: Vertex(coordinate, index).apply { existing.add(this) }
        }

        fun fromSegments(segments: List<List<Coordinate>>): Graph {
            val edges = mutableListOf<Edge>()
            val vertices = mutableListOf<Vertex>()
            segments.forEach { coordinates ->
                var last: Vertex? = null
                coordinates.forEachIndexed { index, coordinate ->
                    val current = getOrCreateVertex(vertices, coordinate, index)
                    // Only consecutive coordinates in a polyline are linked, so polylines connect
                    // only where they share a coordinate.
                    last?.let { edges.add(Edge(it, current)) }
                    last = current
                }
            }
            return Graph(vertices, edges)
        }
    }

}
