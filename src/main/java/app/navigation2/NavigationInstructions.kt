/*
 * Pairs a navigation direction with its instruction text.
 */
package app.navigation2

import com.garviro.sdk.core.navigation.instructions.Direction

data class NavigationInstructions(
    val direction: Direction,
    val instructions: String,
)
