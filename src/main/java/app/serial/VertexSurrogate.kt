/*
 * Serializable graph vertex with an integer id, coordinates in compressed form, and optional
 * properties defaulting to null.
 */
package app.serial

import com.garviro.sdk.core.internal.model.entities.graph.Vertex
import com.garviro.sdk.core.model.entities.Coordinate
import kotlinx.serialization.Serializable

@Serializable
internal data class VertexSurrogate(
    val id: Int,
    @Serializable(with = CompressedCoordinateSerializer::class) val coords: Coordinate,
    val properties: Vertex.Properties? = null,
)
