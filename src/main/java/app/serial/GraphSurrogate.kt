/*
 * Serializable graph shape holding lists of vertex and edge surrogates.
 */
package app.serial

import kotlinx.serialization.Serializable

@Serializable
internal data class GraphSurrogate(
    val vertices: List<VertexSurrogate>,
    val edges: List<EdgeSurrogate>,
)
