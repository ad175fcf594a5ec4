package geo

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Angle utilities.
 */
class Angles {

    companion object AngleMath {

        /** Difference a - b, wrapped to [-π, π]. */
        fun signedAngleDelta(a: Double, b: Double): Double {
            val d = a - b
            // atan2 of sin and cos wraps any difference into [-π, π]; for example a = 3π/2, b = 0
            // gives -π/2.
            return atan2(sin(d), cos(d))
        }

        fun signedAngleDeltaFloat(a: Float, b: Float): Float {
            val d = (a - b).toDouble()
            // Sin and cos are rounded to Float before atan2, so the result keeps float precision
            // throughout.
            return atan2(sin(d).toFloat().toDouble(), cos(d).toFloat().toDouble()).toFloat()
        }

        /** Smallest angle between the two directions taken as lines, in [0, π/2]. */
        fun angularDistance(a: Float, b: Float): Float {
            val d = abs(signedAngleDeltaFloat(a, b))
            // Directions on a line are equal up to π, so a gap of 3π/4 folds to π/4.
            return if (d > (Math.PI / 2).toFloat()) {
                Math.PI.toFloat() - d
            } else {
                d
            }
        }

        /** The angle wrapped into [-bound, bound); with bound π, 3π/2 gives -π/2. */
        fun normalize(angle: Double, bound: Double): Double {
            val period = 2 * bound
            return angle - period * Math.floor((angle + bound) / period)
        }
    }
}
