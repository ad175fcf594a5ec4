/*
 * Battery details of a bike: charge as a percentage and as a level, and whether the battery is
 * internal or removable.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.bike

data class BikeBattery(
    val id: Long?,
    val percentage: Int?,
    val level: Int?,
    val type: Type?
) {
    enum class Type {
        INTERNAL,
        REMOVABLE
    }
}
