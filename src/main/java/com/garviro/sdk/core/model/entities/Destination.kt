/*
 * Serializable point with an optional name; its coordinate is stored under "coords" through the
 * compressed-coordinate serializer.
 */
package com.garviro.sdk.core.model.entities

import app.serial.CompressedCoordinateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Destination(
    @SerialName("coords")
    @Serializable(with = CompressedCoordinateSerializer::class)
    val coordinate: Coordinate,
    val name: String? = null
)
