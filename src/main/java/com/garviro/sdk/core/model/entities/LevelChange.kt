/*
 * Holds a serializable level change: a difference, an Incline direction, and an optional transport
 * type written through TypeSerializer.
 */
package com.garviro.sdk.core.model.entities

import app.serial.TypeSerializer
import kotlinx.serialization.Serializable
import transit.TransportType

@Serializable
data class LevelChange(
    val difference: Float,
    val direction: Incline,
    @Serializable(with = TypeSerializer::class) val type: TransportType? = null
)
