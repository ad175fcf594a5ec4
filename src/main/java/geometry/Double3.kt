/*
 * Holds an immutable three-component vector of doubles that supports destructuring, index access
 * and value equality on all three components.
 */
package geometry

class Double3(val x: Double = 0.0, val y: Double = 0.0, val z: Double = 0.0) {

    operator fun component1(): Double {
        return x
    }

    operator fun component2(): Double {
        return y
    }

    operator fun component3(): Double {
        return z
    }

    /**
     * Indexes 0, 1 and 2 map to x, y and z; any other index throws IllegalArgumentException.
     */
    operator fun get(i: Int) : Double {
        return when (i) {
            0 -> x
            1 -> y
            2 -> z
            else -> throw IllegalArgumentException("index must be in 0..2")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Double3) return false
        // compareTo makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Double.hashCode, so equal vectors hash alike.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (z.compareTo(other.z) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + z.hashCode()
        return result
    }

    override fun toString(): String {
        return "Double3(x=$x, y=$y, z=$z)"
    }

}
