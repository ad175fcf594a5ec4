package app.serial

import kotlinx.serialization.Serializable

/**
 * Object form of a coordinate, used by [LocationCoordinateSerializer].
 */
@Serializable
internal data class CoordinateSurrogate(
    val lat: Double,
    val lng: Double,
    val alt: Double? = null,
    @Serializable(with = FloatListSerializer::class)
    val level: List<Float> = emptyList(),
    val heightFromFloor: Float? = null,
    val time: Long? = null,
    val accuracy: Float? = null,
    val bearing: Float? = null,
)
