package app.serial

import com.garviro.sdk.core.internal.model.entities.graph.Edge
import kotlinx.serialization.Serializable

/**
 * Edge as stored in a serialized graph, referring to its vertices by index.
 */
@Serializable
internal data class EdgeSurrogate(
    val id: Int,
    val vertex1Idx: Int,
    val vertex2Idx: Int,
    val properties: Edge.Properties? = null
)
