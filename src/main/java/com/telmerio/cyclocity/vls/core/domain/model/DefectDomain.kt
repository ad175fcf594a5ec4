/*
 * Enumerates what a defect concerns: bike, stand or station.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class DefectDomain {
    BIKE, STAND, STATION
}
