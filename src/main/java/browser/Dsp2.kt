/*
 * Holds browser colour depth, Java flag, screen size and time zone as plain values.
 */
package browser

data class Dsp2(
    val browserColorDepth: Int,
    val browserJavaEnabled: Boolean,
    val browserScreenHeight: Int,
    val browserScreenWidth: Int,
    val browserTimeZone: Int
)
