/*
 * Battery reading for a bike; only level and type are public, while id and percentage stay
 * private.
 */
package com.telmerio.cyclocity.vls.core.domain.model.bike

data class BikeBattery(
        private val id: Long?,
        private val percentage: Int,
        val level: Int,
        val type: Type
) {

    enum class Type {
        INTERNAL,
        REMOVABLE,
        UNKNOWN,
    }
}
