/*
 * Seven bike states, with UNKNOWN declared first so its ordinal is zero.
 */
package com.telmerio.cyclocity.vls.domain.model.cgv

enum class BikeState {
    UNKNOWN, CAN_NOT_BE_LOCKED, CAN_BE_LOCKED, LOCKED, UNLOCKED, HANGED, TECHNICAL_ISSUE
}
