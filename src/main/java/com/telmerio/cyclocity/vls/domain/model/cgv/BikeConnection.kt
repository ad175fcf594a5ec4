/*
 * Enum of three bike connection states, including the transitional CONNECTING.
 */
package com.telmerio.cyclocity.vls.domain.model.cgv

enum class BikeConnection {
    DISCONNECTED, CONNECTED, CONNECTING
}
