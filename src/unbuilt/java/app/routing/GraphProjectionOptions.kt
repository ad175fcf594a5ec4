package app.routing

import com.garviro.sdk.core.internal.model.entities.graph.Edge
import com.garviro.sdk.core.internal.model.entities.graph.b_2

data class GraphProjectionOptions(
    val maxBearingAngle: Double? = null,
    val useMultiLevelSegments: Boolean = true,
    val routeOptions: b_2 = b_2()
) {
    val routeMaxBearingAngle: Double?
        get() = routeOptions.b()

    /**
     * Edge filtering is decided by routeOptions alone; maxBearingAngle and useMultiLevelSegments
     * are not consulted here.
     */
    fun accepts(edge: Edge): Boolean = routeOptions.a(edge)
}
