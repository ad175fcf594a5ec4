/*
 * Enumerates the six natures a station event can be classified as.
 */
package com.telmerio.cyclocity.vls.core.domain.model.stationevents

enum class Nature {
    CONSTRUCTION,
    WORKS,
    DETERIORATION,
    EVENT,
    BROKEN,
    OTHER
}
