/*
 * The mobile platform that a device token is registered for.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages

enum class Platform {
    ANDROID,
    IOS
}
