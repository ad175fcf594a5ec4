/*
 * Two-value enum of mobile platforms, ANDROID and IOS, for the messages model.
 */
package com.telmerio.cyclocity.vls.domain.messages.model

enum class Platform {
    ANDROID,
    IOS
}
