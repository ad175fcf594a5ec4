/*
 * Turns a route step into a localized NavigationInstructions text, paired with the Direction
 * derived from the step's angle. format picks one case in a fixed order (arrival, level change,
 * last step, then a plain turn) and fills the chosen string resource with the optional street name
 * and a connector word. The angle is converted to degrees: up to 20 degrees either way counts as
 * straight, and larger angles are graded slight, normal or sharp by size and left or right by
 * sign.
 */
package com.garviro.sdk.core.navigation.instructions

import android.content.Context
import com.garviro.sdk.core.model.entities.Step as Step2
import geo.Angles
import kotlin.math.abs
import com.telmerio.vls.ljubljana.R.string as Strings
import app.navigation2.NavigationInstructions
import transit.TransportType

class InstructionFormatter {

    companion object {
        fun format(
            context: Context,
            step: Step2,
            includeName: Boolean,
        ): NavigationInstructions {

            val resources = context.resources
            val direction = toDirection(step.angle)
            // The name is used only when includeName is set; a null name counts as empty, which
            // also drops the connector below.
            val name = when {
                includeName -> step.name ?: ""
                else -> ""
            }
            val connector = when {
                name.isEmpty() -> ""
                else -> resources.getString(Strings.connector)
            }
            // Case order matters: an arrival step wins over a level change, and a level change
            // wins over being the last step.
            val core = when {
                step.extras.isArrival -> resources.getString(Strings.arrive, name)
                step.levelChange != null -> {

                    val levelChange = step.levelChange!!
                    val type = levelChange.type
                    val customInstruction = step.extras.customInstruction

                    // Within a level change, a custom instruction text comes first, then the
                    // transport type's label for the change direction, then the plain direction
                    // label.
                    when {
                        customInstruction != null -> resources.getString(
                            Strings.custom,
                            customInstruction
                        )
                        type != null -> {
                            val typeLabelRes = type.getLabelResId(levelChange.direction)
                            // Only custom transport types receive the connector and name as format
                            // arguments; other types' labels are used as they are.
                            if (type is TransportType.CustomType) {
                                resources.getString(typeLabelRes, connector, name)
                            } else {
                                resources.getString(typeLabelRes)
                            }
                        }
                        name.isNotEmpty() -> resources.getString(direction.labelRes, connector, name)
                        else -> resources.getString(direction.labelRes, "", "")
                    }
                }
                // Builds a phrase from the destination label and a side label, then fills
                // destinationWithDirection with it.
                step.isLastStep -> {
                    val destination = resources.getString(Strings.destination)
                    val dir = when (direction) {
                        is Direction.Right -> resources.getString(Strings.right)
                        else -> resources.getString(Strings.left)
                    }
                    val directionPart = "$destination $dir"
                    resources.getString(Strings.destinationWithDirection, directionPart)
                }
                else -> {
                    // For left and right turns, the angle's resource receives the direction label,
                    // connector and name; for example, a slight right onto a named street fills
                    // Strings.slight with all three.
                    val directionLabel = resources.getString(direction.labelRes)

                    when (direction) {
                        is Direction.Left -> {
                            resources.getString(direction.angle.labelRes, directionLabel, connector, name)
                        }
                        is Direction.Right -> {
                            resources.getString(direction.angle.labelRes, directionLabel, connector, name)
                        }
                        // Straight uses its own template and always fetches the connector, but
                        // joins it only when a name exists.
                        Direction.Straight -> {
                            val connectorLabel = resources.getString(Strings.connector)
                            val directionPart = when {
                                name.isEmpty() -> directionLabel
                                else -> "$directionLabel $connectorLabel $name"
                            }
                            resources.getString(Strings.straightWithName, directionPart)
                        }
                    }
                }
            }

            // Trimming removes padding left by empty name and connector arguments.
            val description = core.trim()
            return NavigationInstructions(direction, description)
        }

        private fun toDirection(radians: Float): Direction = toDirection(radians.toDouble())

        private fun toDirection(radians: Double): Direction {
            // Radians are normalized by Angles.normalize around PI and converted to degrees;
            // positive angles mean right, negative mean left.
            val angle = Math.toDegrees(Angles.normalize(radians, Math.PI))
            val absoluteValue = abs(angle)

            return when {
                // For example, 15 or -20 degrees is straight, 30 is Right(SLIGHT), -90 is
                // Left(NORMAL) and 150 is Right(SHARP).
                absoluteValue <= 20 -> Direction.Straight
                else -> {
                    val power = angleFor(absoluteValue)
                    when {
                        angle > 0 -> Direction.Right(power)
                        else -> Direction.Left(power)
                    }
                }
            }
        }

        /**
         * Boundaries: below 55 is slight, above 120 is sharp, and 55 through 120 inclusive is
         * normal.
         */
        private fun angleFor(degrees: Double): Direction.Angle {
            return when {
                degrees < 55 -> Direction.Angle.SLIGHT
                degrees > 120 -> Direction.Angle.SHARP
                else -> Direction.Angle.NORMAL
            }
        }
    }
}
