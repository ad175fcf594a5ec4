package com.telmerio.cyclocity.vls.core.domain.model.stationevents

/**
 * @property OPENING An opening event
 * @property CLOSING A closing event
 */
enum class Type {
    /**
     * Only two directions exist for a station event, with no neutral state.
     */
    OPENING,
    CLOSING
}
