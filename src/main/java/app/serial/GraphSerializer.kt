/*
 * Rebuilds a Graph from its serialized surrogate form. Vertices are created first, in list order.
 * Each edge then looks up its two endpoints by position in that vertex list, so edges and vertices
 * share the same Vertex instances.
 */
package app.serial

import com.garviro.sdk.core.internal.model.entities.graph.Edge
import com.garviro.sdk.core.internal.model.entities.graph.Graph
import com.garviro.sdk.core.internal.model.entities.graph.Vertex
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of [Graph] object.
 */
object GraphSerializer : KSerializer<Graph> {

    private val surrogateSerializer = GraphSurrogate.serializer()

    override val descriptor = surrogateSerializer.descriptor

    override fun deserialize(decoder: Decoder): Graph {
        val surrogate = decoder.decodeSerializableValue(surrogateSerializer)

        val vertices = ArrayList<Vertex>().apply {
            ensureCapacity(surrogate.vertices.size)
            // Each vertex takes the surrogate id as its index. Missing properties fall back to a
            // default Vertex.Properties().
            surrogate.vertices.forEach { vertexSurrogate ->
                Vertex(
                    coordinate = vertexSurrogate.coords,
                    index = vertexSurrogate.id,
                    properties = vertexSurrogate.properties ?: Vertex.Properties()
                ).let { add(it) }
            }
        }

        val edges = ArrayList<Edge>().apply {
            ensureCapacity(surrogate.edges.size)
            // vertex1Idx and vertex2Idx are positions in the decoded vertex list, not vertex ids.
            // For example, an index of 5 with only 3 vertices throws IndexOutOfBoundsException.
            surrogate.edges.forEach { edgeSurrogate ->
                Edge(
                    vertex1 = vertices[edgeSurrogate.vertex1Idx],
                    vertex2 = vertices[edgeSurrogate.vertex2Idx],
                    properties = edgeSurrogate.properties ?: Edge.Properties()
                ).let { add(it) }
            }
        }

        // Both lists were sized up front with ensureCapacity to match the surrogate counts.
        return Graph(vertices, edges)
    }

    override fun serialize(encoder: Encoder, value: Graph) {
        TODO("Not implemented and not necessary")
    }
}
