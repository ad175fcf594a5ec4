/*
 * Pairs a device token with the platform it belongs to.
 */
package device

import com.telmerio.cyclocity.vls.domain.messages.model.Platform

data class Device(
    val token: String,
    val platform: Platform
)
