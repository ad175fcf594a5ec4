/*
 * Holds per-route avoidance flags and rejects a graph edge when any enabled flag matches the
 * corresponding property on that edge; every flag defaults to false, so default options allow all
 * edges.
 */
package com.garviro.sdk.core.internal.model.entities.graph

@Suppress("LongParameterList")
internal data class GraphRouteOptions(
    private val avoidStairs: Boolean = false,
    private val avoidEscalators: Boolean = false,
    private val avoidElevators: Boolean = false,
    private val avoidMovingWalkways: Boolean = false,
    private val avoidTicketRestrictedAreas: Boolean = false,
    val projectionMaxDistance: Double? = null,
) {
    @Suppress("CyclomaticComplexMethod")
    fun isAllowed(edge: Edge): Boolean {
        val properties = edge.properties
        // Each check rejects on its own, so order does not change the result: an edge passes only
        // if no enabled flag matches.
        if (avoidStairs && properties.areStairs) {
            return false
        }
        if (avoidEscalators && properties.areEscalators) {
            return false
        }
        if (avoidElevators && properties.isElevator) {
            return false
        }
        if (avoidMovingWalkways && properties.isMovingWalkway) {
            return false
        }
        if (avoidTicketRestrictedAreas && properties.needTicket) {
            return false
        }
        // Reached when no enabled flag matched, including when every flag is false.
        return true
    }

    companion object
}
