/*
 * Up or down incline, serialized as "up" and "down".
 */
package com.garviro.sdk.core.model.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Incline {
    @SerialName("up")
    UP,

    @SerialName("down")
    DOWN
}
