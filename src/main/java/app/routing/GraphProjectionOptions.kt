/*
 * Holds a bearing-angle limit and a multi-level flag next to wrapped GraphRouteOptions. The
 * wrapped options supply the projection distance limit and decide, through `isAllowed`, which
 * edges `accepts` lets through.
 */
package app.routing

import com.garviro.sdk.core.internal.model.entities.graph.Edge
import com.garviro.sdk.core.internal.model.entities.graph.GraphRouteOptions

data class GraphProjectionOptions internal constructor(
    val maxBearingAngle: Double? = null,
    val useMultiLevelSegments: Boolean = true,
    internal val routeOptions: GraphRouteOptions = GraphRouteOptions()
) {
    val projectionMaxDistance: Double?
        get() = routeOptions.projectionMaxDistance

    fun accepts(edge: Edge): Boolean = routeOptions.isAllowed(edge)
}
