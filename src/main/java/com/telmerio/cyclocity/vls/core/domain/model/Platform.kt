/*
 * Enumerates the channels a request can come from.
 */
package com.telmerio.cyclocity.vls.core.domain.model

enum class Platform {
    MOBILE, WEB, TERMINAL, PRIVATE
}
