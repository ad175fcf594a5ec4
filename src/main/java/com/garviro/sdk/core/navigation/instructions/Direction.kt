/*
 * Turn direction for an instruction, each case mapping to a string resource; Left and Right also
 * carry an Angle with its own resource for the turn's strength.
 */
package com.garviro.sdk.core.navigation.instructions

import com.telmerio.vls.ljubljana.R.string as Strings

sealed class Direction {
    enum class Angle {
        NORMAL, SLIGHT, SHARP;

        /**
         * Only SLIGHT has its own resource; NORMAL and SHARP both resolve to Strings.normal.
         */
        val labelRes: Int
            get() = when (this) {
                SLIGHT -> Strings.slight
                else -> Strings.normal
            }
    }

    data object Straight : Direction()
    class Left(val angle: Angle) : Direction()
    class Right(val angle: Angle) : Direction()

    val labelRes: Int
        get() = when (this) {
            Straight -> Strings.straight
            is Left -> Strings.left
            is Right -> Strings.right
        }
}
