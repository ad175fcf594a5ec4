package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages

/**
 * Built positionally by DeviceMapper.toDevice: token, then platform.
 */
data class Device(
    val deviceToken: String,
    val platform: Platform
)
