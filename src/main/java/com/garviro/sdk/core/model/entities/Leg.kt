/*
 * Serializable stretch of an itinerary between two destinations, holding its travel mode,
 * duration, compressed coordinates and steps; its seconds value is derived lazily from duration.
 */
package com.garviro.sdk.core.model.entities

import app.serial.CompressedCoordinateSerializer
import com.garviro.sdk.core.model.entities.Step as Step2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Leg(
    @SerialName("start")
    val start: Destination,

    @SerialName("end")
    val end: Destination,

    @SerialName("transitMode")
    val transitMode: TravelMode,

    @SerialName("duration")
    val duration: Float,

    @SerialName("coords")
    val coordinates: List<@Serializable(with = CompressedCoordinateSerializer::class) Coordinate>,

    @SerialName("steps")
    val steps: List<Step2>

) {
    /**
     * Uses the same scaling as Itinerary, so a duration of 1,250 yields 1,800.0 seconds.
     */
    val durationSeconds by lazy {
        this.duration / 2_500f * 3_600.0
    }
}
