package contract


/**
 * Distances in metres: how near a park must be to open it, and a free-floating bike to release it.
 */
data class DistanceSettings(
    val parkingOpenDistance: Int,
    val freeFloatReleaseDistance: Int
) {

    val openParkDistance: Int
        get() = parkingOpenDistance

    val releaseBikeDistance: Int
        get() = freeFloatReleaseDistance

    /** How near a station must be to take or return a bike there: the release distance. */
    val maxDistance: Int
        get() = freeFloatReleaseDistance

    val radiusMeters: Int
        get() = freeFloatReleaseDistance
}
