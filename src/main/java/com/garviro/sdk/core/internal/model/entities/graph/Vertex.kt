/*
 * Represents a routing vertex as a coordinate, an index and serializable properties, with bearing
 * between vertices taken from coordinates alone.
 */
package com.garviro.sdk.core.internal.model.entities.graph

import app.routing.Routable
import app.serial.JsonStringSerializer
import com.garviro.sdk.core.model.entities.Coordinate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class Vertex(
    val coordinate: Coordinate,
    val index: Int,
    val properties: Properties = Properties(),
) : Routable {

    /**
     * Ignores index and properties; only the two coordinates decide the bearing.
     */
    infix fun bearingTo(other: Vertex): Float = coordinate.bearingTo(other.coordinate)

    /**
     * In JSON, subwayEntranceName uses the key subwayEntranceRef, and externalId goes through
     * JsonStringSerializer.
     */
    @Serializable
    data class Properties(
        val name: String? = null,
        @SerialName("isGate") val isGate: Boolean = false,
        @SerialName("isSubwayEntrance")
        val isSubwayEntrance: Boolean = false,
        @SerialName("subwayEntranceRef")
        val subwayEntranceName: String? = null,
        @Serializable(with = JsonStringSerializer::class)
        val externalId: String? = null,
    )
}
