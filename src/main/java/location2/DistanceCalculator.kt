/*
 * Computes the distance and bearings between two locations on an ellipsoid with Vincenty's
 * iterative method, and derives a time estimate from that distance. distanceMeters reads a
 * per-thread DistanceResult and reruns computeDistance only when the source or destination differs
 * from the last pair seen on that thread. It then returns the stored distance, and estimateMinutes
 * builds on distanceMeters.
 */
package location2

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object DistanceCalculator {
    /**
     * Mutable container reused per thread. computeDistance overwrites all five fields, and src and
     * dest record which pair the stored values belong to.
     */
    private class DistanceResult {
        var src: Location = Location(0.0, 0.0, null)
        var dest: Location = Location(0.0, 0.0, null)
        var distance = 0f
        var initialBearing = 0f
        var finalBearing = 0f
    }

    /**
     * Per-thread cache of the last computed result
     */
    private var cache: ThreadLocal<DistanceResult> = object :
        ThreadLocal<DistanceResult>() {
        // Each thread gets its own container on its first get, so threads do not share one mutable
        // DistanceResult.
        override fun initialValue(): DistanceResult {
            return DistanceResult()
        }
    }

    /**
     * This method is used to compute the distance and the bearings between two points.
     * It uses the Vincenty's formulae.
     *
     * @param src Source location
     * @param dest Destination location
     * @param result Result container
     */
    private fun computeDistance(src: Location, dest: Location, result: DistanceResult) {

        // The iteration stops when there is a difference less than this value
        // of lambda.
        val thresh = 1e-12
        val M_PI = Math.PI

        val radians: Double = M_PI / 180
        val degrees: Double = 1 / radians

        // Equatorial (a) and polar (b) radii in meters. The flattening f derived from them is
        // about 0.00335.
        val radius_meter: Double = 6378137.0
        val radius_meter_a = radius_meter
        val radius_meter_b: Double = 6356752.3142

        val f = (radius_meter_a - radius_meter_b) / radius_meter_a

        val dLambda = dest.longitude * radians - src.longitude * radians

        // Reduced latitudes, from tan(U) = (1 - f) tan(latitude), place both points on the
        // auxiliary sphere the iteration works on.
        val u1 = atan((1 - f) * tan(src.latitude * radians))
        val u2 = atan(((1 - f) * tan(dest.latitude * radians)))
        val cosU1 = cos(u1)
        val cosU2 = cos(u2)
        val sinU1 = sin(u1)
        val sinU2 = sin(u2)

        var sinLambda = 0.0
        var cosLambda = 0.0

        var lambda = dLambda
        var cosSqAlpha: Double
        var sinSigma: Double
        var cosSigma: Double
        var sigma = 0.0
        var sinAlpha: Double
        var cosTwoSigmaM = 0.0
        var u: Double
        var k1Coefficient = 0.0
        var k2Coefficient = 0.0
        var deltaSigma = 0.0
        var lambdaP: Double

        var iterCounter = 0

        val cosU1CosU2 = cosU1 * cosU2
        val sinU1SinU2 = sinU1 * sinU2
        // Refines lambda, starting from the plain longitude difference, for at most 20 passes. If
        // it does not converge, the values from the last pass are used.
        while (iterCounter < 20) {
            cosLambda = cos(lambda)
            sinLambda = sin(lambda)

            val t1 = cosU2 * sinLambda
            val t2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda

            sinSigma = sqrt(t1.pow(2.0) + t2.pow(2.0))
            cosSigma = sinU1SinU2 + cosU1CosU2 * cosLambda
            sigma = atan2(sinSigma, cosSigma)

            // Coincident points give sinSigma 0, so sinAlpha is set to 0 rather than dividing by
            // zero.
            sinAlpha = if (sinSigma == 0.0) {
                0.0
            } else {
                cosU1CosU2 * sinLambda / sinSigma
            }
            cosSqAlpha = 1.0 - sinAlpha * sinAlpha
            // cosSqAlpha is 0 when both points lie on the equator, so cosTwoSigmaM is set to 0
            // instead of dividing by it.
            cosTwoSigmaM = if (cosSqAlpha == 0.0) {
                0.0
            } else {
                cosSigma - 2.0 * sinU1SinU2 / cosSqAlpha
            }

            // u scales the squared eccentricity term by cos²alpha. k1 and k2 are series
            // coefficients built from it, used for the final length and for deltaSigma.
            u = cosSqAlpha * ((radius_meter_a * radius_meter_a - radius_meter_b * radius_meter_b) /
                    (radius_meter_b * radius_meter_b))

            k1Coefficient =
                1 + u / 16384.0 * (4096.0 + u * (-768 + u * (320.0 - 175.0 * u)))

            k2Coefficient =
                u / 1024.0 * (256.0 + u * (-128.0 + u * (74.0 - 47.0 * u)))

            val k3Coefficient = f / 16.0 * cosSqAlpha * (4.0 + f *
                    (4.0 -
                            3.0 * cosSqAlpha))
            lambdaP = lambda

            deltaSigma =
                k2Coefficient * sinSigma *
                        (cosTwoSigmaM + k2Coefficient / 4.0 * (cosSigma * (-1 + 2 *
                                cosTwoSigmaM.pow(2.0)) -

                                k2Coefficient / 6.0 * cosTwoSigmaM * (-3 + 4 *
                                sinSigma.pow(2.0)) * (-3 + 4 * cosTwoSigmaM.pow(2.0))))


            // k3 weights the flattening correction that turns the arc sigma into the next estimate
            // of lambda.
            lambda = dLambda + (1 - k3Coefficient) * f * sinAlpha *
                    (sigma + k3Coefficient * sinSigma *
                            (cosTwoSigmaM + k3Coefficient * cosSigma * (-1 + 2 *
                                    cosTwoSigmaM.pow(2.0))))

            if (abs((lambda - lambdaP) / lambda) < thresh) {
                break
            }
            iterCounter++
        }

        // Length in meters is the polar radius times k1 times the corrected arc sigma minus
        // deltaSigma.
        val distance = radius_meter_b * k1Coefficient * (sigma - deltaSigma)

        val p2 = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda
        // atan2 gives radians in -π..π, so after scaling both bearings lie in -180..180 degrees.
        // The final bearing is the one at dest.
        val initialBearing = atan2(cosU2 * sinLambda, p2).toFloat() * degrees.toFloat()
        val finalBearing = atan2(cosU1 * sinLambda, -sinU1 * cosU2 + cosU1 * sinU2 * cosLambda).toFloat() * degrees.toFloat()

        // Storing the pair with the values lets distanceMeters recognise a repeated pair and skip
        // this computation.
        result.src = src
        result.dest = dest
        result.distance = distance.toFloat()
        result.initialBearing = initialBearing
        result.finalBearing = finalBearing
    }

    /**
     * Determines the distance between two locations. Vincenty's formulae are used
     *
     * @param src  source location
     * @param dest destination location
     */
    fun distanceMeters(src: Location, dest: Location): Float {
        // Reuses the thread's last result when both locations are equal to the stored pair.
        // Otherwise it recomputes into the same container.
        var result: DistanceResult? = cache.get()
        if (result == null || src != result!!.src || dest != result!!.dest) {
            computeDistance(src, dest, result!!)
        }
        return result!!.distance
    }

    /**
     * Distance entre deux positions en minutes
     */
    fun estimateMinutes(src: Location, dest: Location): Int {
        // Assumes 160 meters per minute and rounds to the nearest integer, so 1000 m gives 6.25,
        // hence 6, and 1600 m gives 10.
        val meters = distanceMeters(src, dest)
        return (meters / 160).roundToInt()
    }
}
