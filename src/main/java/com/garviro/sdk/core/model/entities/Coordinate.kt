/*
 * Wraps an Android Location with a list of floor levels and an optional height above the floor,
 * and derives geometry from it. Latitude and longitude are read through the Location. A GeoJSON
 * point and an Earth-centred Cartesian vector on a sphere are derived from it, and the vector is
 * cached and can be preset by fromCartesian. projectOnto uses these vectors to drop a coordinate
 * onto the great circle through a Segment's ends. Distance, projection and equality all consult
 * LevelRanges, so coordinates on non-matching levels are kept apart.
 */
package com.garviro.sdk.core.model.entities

import android.location.Location
import app.geo.distanceInMeters
import app.geo.toPoint
import conversion.CartesianConverter
import geometry.Double3
import geometry.Quaternion
import geometry.normalize
import level.ranges.LevelRanges
import com.mapbox.geojson.Point
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class Coordinate(
    val location: Location,
    val levels: List<Float> = emptyList(),
    val heightFromFloor: Float? = null
) {

    /**
     * Filled on the first read of cartesian or by fromCartesian, and never reset afterwards.
     */
    private var cachedCartesian: Double3? = null

    val cartesian: Double3
        get() = cachedCartesian ?: computeCartesian()

    /**
     * Computed once, from the Location's position at first access.
     */
    val point: Point by lazy {
        location.toPoint()
    }

    /**
     * Creates its own Location with provider "Manual" and then writes latitude and longitude into
     * it, so no altitude is set.
     */
    constructor(latitude: Double, longitude: Double, levels: List<Float> = emptyList()) : this(
        Location("Manual"),
        levels
    ) {
        setLatitudeLongitude(latitude, longitude)
    }

    private val latitudeRadians: Double by lazy {
        Math.toRadians(latitude)
    }

    private val longitudeRadians: Double by lazy {
        Math.toRadians(longitude)
    }

    /**
     * Eart-Centered, Earth-Fixed Frame => East-North-Up Frame
     */
    private val ecefToEnuRot: Quaternion by lazy {
        val q1 = Quaternion.rotationX(latitude - 90)
        val q2 = Quaternion.rotationZ(-longitude - 90)
        // The four arguments are the x, y, z and w parts of the Hamilton product q1·q2, so the Z
        // rotation is applied before the X rotation. The three quaternions below use the same
        // product.
        Quaternion(
            q1.w * q2.x + q1.x * q2.w + q1.y * q2.z - q1.z * q2.y,
            q1.w * q2.y - q1.x * q2.z + q1.y * q2.w + q1.z * q2.x,
            q1.w * q2.z + q1.x * q2.y - q1.y * q2.x + q1.z * q2.w,
            q1.w * q2.w - q1.x * q2.x - q1.y * q2.y - q1.z * q2.z
        )
    }

    /**
     * East-North-Up Frame => Eart-Centered, Earth-Fixed Frame
     */
    private val enuToEcefRot: Quaternion by lazy {
        // Each factor inverts one of ecefToEnuRot's, in reverse order, so the product is that
        // quaternion's inverse.
        val q1 = Quaternion.rotationZ(longitude + 90)
        val q2 = Quaternion.rotationX(90 - latitude)
        Quaternion(
            q1.w * q2.x + q1.x * q2.w + q1.y * q2.z - q1.z * q2.y,
            q1.w * q2.y - q1.x * q2.z + q1.y * q2.w + q1.z * q2.x,
            q1.w * q2.z + q1.x * q2.y - q1.y * q2.x + q1.z * q2.w,
            q1.w * q2.w - q1.x * q2.x - q1.y * q2.y - q1.z * q2.z
        )
    }

    /**
     * Eart-Centered, Earth-Fixed Frame => East-Up-South Frame
     */
    private val ecefToEusRot: Quaternion by lazy {
        // Differs from ecefToEnuRot only by an extra −90 degrees about X.
        val q1 = Quaternion.rotationX(latitude - 180)
        val q2 = Quaternion.rotationZ(-longitude - 90)
        Quaternion(
            q1.w * q2.x + q1.x * q2.w + q1.y * q2.z - q1.z * q2.y,
            q1.w * q2.y - q1.x * q2.z + q1.y * q2.w + q1.z * q2.x,
            q1.w * q2.z + q1.x * q2.y - q1.y * q2.x + q1.z * q2.w,
            q1.w * q2.w - q1.x * q2.x - q1.y * q2.y - q1.z * q2.z
        )
    }

    /**
     * East-Up-South Frame => Eart-Centered, Earth-Fixed Frame
     */
    private val eusToEcefRot: Quaternion by lazy {
        val q1 = Quaternion.rotationZ(90 + longitude)
        val q2 = Quaternion.rotationX(180 - latitude)
        Quaternion(
            q1.w * q2.x + q1.x * q2.w + q1.y * q2.z - q1.z * q2.y,
            q1.w * q2.y - q1.x * q2.z + q1.y * q2.w + q1.z * q2.x,
            q1.w * q2.z + q1.x * q2.y - q1.y * q2.x + q1.z * q2.w,
            q1.w * q2.w - q1.x * q2.x - q1.y * q2.y - q1.z * q2.z
        )
    }

    /**
     * Return this point[Coordinates] in Eart-Centered, Earth-Fixed coordinates
     */
    private fun computeCartesian(): Double3 {
        // Ignores altitude and uses the WGS 84 equatorial radius. For example, latitude 0 and
        // longitude 90 give (0, 6378137, 0).
        val latitude = latitudeRadians
        val longitude = longitudeRadians

        val x = cos(latitude) * cos(longitude)
        val y = cos(latitude) * sin(longitude)
        val z = sin(latitude)

        val basisAxisX = Double3(x, y, z)
        // Scale the unit vector by the Earth radius in meters
        return Double3(basisAxisX.x * 6378137.0, basisAxisX.y * 6378137.0, basisAxisX.z * 6378137.0)
            .also { cachedCartesian = it }
    }

    private fun setLatitudeLongitude(latitude: Double, longitude: Double) {
        location.latitude = latitude
        location.longitude = longitude
    }

    val latitude: Double
        get() = location.latitude

    val longitude: Double
        get() = location.longitude

    val altitude: Double?
        get() = if (location.hasAltitude()) location.altitude else null

    val bearing: Float
        get() = location.bearing

    fun bearingTo(other: Coordinate): Float = location.bearingTo(other.location)

    /**
     * Unless given another, the copy shares this Location, so a write to it shows in both. The
     * cartesian cache is not carried over.
     */
    fun copy(
        location: Location = this.location,
        levels: List<Float> = this.levels,
        heightFromFloor: Float? = this.heightFromFloor
    ): Coordinate = Coordinate(location, levels, heightFromFloor)

    override fun equals(other: Any?): Boolean {
        return other is Coordinate && equalsWithTolerance(this, other)
    }

    fun distanceTo(other: Coordinate): Double? {
        // A null result means the level lists don't intersect, so no distance is given.
        if (!LevelRanges.intersects(levels, other.levels)) {
            return null
        }
        return point.distanceInMeters(other.point)
    }

    override fun hashCode(): Int {
        // Location is left out because equals compares it with a tolerance.
        var result = 17
        result = 31 * result + levels.hashCode()
        return result
    }

    /**
     * Project this coordinate onto the line defined by [segment].
     * Return new Coordinate, or null if the projection does not fall on the segment
     */
    fun projectOnto(segment: Segment): Coordinate? {
        val p = segment.p1
        val q = segment.p2

        // Sanity check, do the two levels overlap for the [segment]
        if (!LevelRanges.intersects(segment.levels, levels)) {
            return null
        }

        // Only directions matter for the great-circle construction.
        val pHat = p.cartesian.normalize()
        val qHat = q.cartesian.normalize()
        val xHat = cartesian.normalize()

        // p̂ × q̂ is the normal of the plane holding the great circle through p and q.
        val n1HatTilde = Double3(
            pHat.y * qHat.z - pHat.z * qHat.y,
            pHat.z * qHat.x - pHat.x * qHat.z,
            pHat.x * qHat.y - pHat.y * qHat.x
        )
        // The normal is zero when p and q are parallel or opposite, which leaves the plane
        // undefined.
        if (sqrt(n1HatTilde.x * n1HatTilde.x + n1HatTilde.y * n1HatTilde.y + n1HatTilde.z * n1HatTilde.z) == 0.0) {
            return null
        }

        val n2HatTilde = Double3(
            xHat.y * n1HatTilde.z - xHat.z * n1HatTilde.y,
            xHat.z * n1HatTilde.x - xHat.x * n1HatTilde.z,
            xHat.x * n1HatTilde.y - xHat.y * n1HatTilde.x
        )
        // n1 × (x̂ × n1) is x̂ minus its part along n1. Once normalized, it is the point of the
        // great circle nearest this coordinate.
        val projected = Double3(
            n1HatTilde.y * n2HatTilde.z - n1HatTilde.z * n2HatTilde.y,
            n1HatTilde.z * n2HatTilde.x - n1HatTilde.x * n2HatTilde.z,
            n1HatTilde.x * n2HatTilde.y - n1HatTilde.y * n2HatTilde.x
        ).normalize()
        val bestMatch =
            Coordinate.fromCartesian(
                Double3(projected.x * 6378137.0, projected.y * 6378137.0, projected.z * 6378137.0),
                segment.levels
            )

        // Between p and q the partial distances add up to the whole. Past an end they overshoot:
        // with p–q at 100 m and the match 10 m beyond q, |100 − 110 − 10| = 20.
        val gDiff =
            abs(p.point.distanceInMeters(q.point) - p.point.distanceInMeters(bestMatch.point) - q.point.distanceInMeters(
                bestMatch.point
            ))

        if (gDiff > 0.001) {
            return null
        }

        bestMatch.location.provider = "Projection"

        val p1Altitude = p.altitude
        val p2Altitude = q.altitude
        // The plain mean of the ends, whatever the match's position: 10 and 20 give 15.
        val altitude = if (p1Altitude == null || p2Altitude == null) {
            null
        } else {
            (p1Altitude + p2Altitude) / 2.0
        }

        if (altitude != null) {
            bestMatch.location.altitude = altitude
        } else {
            // If either end lacks altitude, the result reports none.
            bestMatch.location.removeAltitude()
        }

        return bestMatch
    }

    override fun toString(): String {
        return "Coordinate(latitude=$latitude, longitude=$longitude, levels=$levels, altitude=$altitude, bearing=$bearing, hasAttitude=${location.hasAltitude()})"
    }

    companion object {

        /**
         * Latitude and longitude must each differ by less than 1e-8 degrees, and the levels must
         * be equal per LevelRanges. Two missing altitudes match, and a missing altitude never
         * matches a present one. Otherwise altitudes must be within 0.001, so 12.0 and 12.0005
         * match.
         */
        fun equalsWithTolerance(
            lhs: Coordinate,
            rhs: Coordinate,
            coordinateTolerance: Double = 0.00000001,
            altitudeTolerance: Double = 0.001
        ): Boolean {

            if (!(abs(rhs.latitude - lhs.latitude) < coordinateTolerance) ||
                !(abs(rhs.longitude - lhs.longitude) < coordinateTolerance) ||
                !LevelRanges.isEqualLevel(lhs.levels, rhs.levels)
            ) {
                return false
            }

            val leftAltVal = lhs.altitude
            val rightAltVal = rhs.altitude

            return if (leftAltVal != rightAltVal) {
                when {
                    leftAltVal == null || rightAltVal == null -> false
                    abs(rightAltVal - leftAltVal) < altitudeTolerance -> true
                    else -> false
                }
            } else {
                true
            }
        }

        /**
         * Presets the cache so cartesian returns this exact vector instead of recomputing it from
         * the converted position.
         */
        fun fromCartesian(cartesian: Double3, levels: List<Float>): Coordinate {
            return Coordinate(CartesianConverter.toLocation(cartesian), levels).also {
                it.setCartesian(cartesian)
            }
        }
    }

    private fun setCartesian(cartesian: Double3) {
        this.cachedCartesian = cartesian
    }
}
