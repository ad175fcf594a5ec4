/*
 * Scales a vector to unit length; a zero vector gives NaN components.
 */
package geometry

import kotlin.math.sqrt

fun Double3.normalize() : Double3 {
    val invLen = 1.0 / sqrt(x * x + y * y + z * z)

    return Double3(invLen * x, invLen * y, invLen * z)
}
