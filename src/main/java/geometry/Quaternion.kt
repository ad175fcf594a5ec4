/*
 * Represents a rotation as an immutable quaternion whose default values (0, 0, 0, 1) are the
 * identity. The companion builds rotations from an axis and an angle in degrees, normalizing the
 * axis through Double3.normalize. Equality and hashing follow the same component rules as Double3.
 */
package geometry

import kotlin.math.cos
import kotlin.math.sin

class Quaternion(
    val x: Double = 0.0,
    val y: Double = 0.0,
    val z: Double = 0.0,
    val w: Double = 1.0) {

    /**
     * Takes the vector part from a Double3 and the scalar part from w.
     */
    constructor (v: Double3, w: Double) : this(v.x, v.y, v.z, w)

    operator fun component1(): Double {
        return x
    }

    operator fun component2(): Double {
        return y
    }

    operator fun component3(): Double {
        return z
    }

    operator fun component4(): Double {
        return w
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quaternion) return false

        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (z.compareTo(other.z) != 0) return false
        if (w.compareTo(other.w) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + z.hashCode()
        result = 31 * result + w.hashCode()
        return result
    }

    override fun toString(): String {
        return "Quaternion(x=$x, y=$y, z=$z, w=$w)"
    }

    companion object {

        fun fromAxisAngle(axis: Double3, angle: Double) : Quaternion {
            // Degrees become radians and are halved: rotationZ(90) yields 45 degrees in radians,
            // so the result is about (0, 0, 0.7071, 0.7071).
            val angleRad = angle * (Math.PI/180.0) * 0.5

            val sin = sin(angleRad)
            val (x, y, z) = axis.normalize()

            return Quaternion(Double3(sin * x, sin * y, sin * z), cos(angleRad))
        }

        fun rotationZ(angle: Double) : Quaternion =
            fromAxisAngle(Double3(0.0, 0.0, 1.0), angle)

        fun rotationX(angle: Double) : Quaternion =
            fromAxisAngle(Double3(1.0, 0.0, 0.0), angle)

    }

}
