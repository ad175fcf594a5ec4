/*
 * Describes one serializable route step with its position, bearings, distance, duration, optional
 * level change and per-step extras, using SerialName to rename JSON keys such as coords, firstStep
 * and lastStep. getInstruction hands the whole step to InstructionFormatter to build
 * NavigationInstructions for the given Context.
 */
package com.garviro.sdk.core.model.entities

import android.content.Context
import app.navigation2.NavigationInstructions
import app.serial.CompressedCoordinateSerializer
import app.serial.JsonStringSerializer
import com.garviro.sdk.core.navigation.instructions.InstructionFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Step(
    val name: String? = null,
    val number: Int,
    @SerialName("coords") @Serializable(with = CompressedCoordinateSerializer::class) val coordinate: Coordinate,
    val angle: Float,
    val previousBearing: Float,
    val nextBearing: Float,
    val distance: Double,
    val duration: Float,
    val levelChange: LevelChange? = null,
    @SerialName("firstStep") val isFirstStep: Boolean = false,
    @SerialName("lastStep") val isLastStep: Boolean = false,
    val extras: Extras = Extras(),
) {

    /**
     * Optional flags and labels attached to a step; every field has a default, so JSON that omits
     * any of them, or omits extras entirely, still decodes.
     */
    @Serializable
    data class Extras(
        val name: String? = null,
        val isGate: Boolean = false,
        val isSubwayEntrance: Boolean = false,
        @SerialName("subwayEntranceRef") val subwayEntranceName: String? = null,
        @Serializable(with = JsonStringSerializer::class) val externalId: String? = null,
        val isArrival: Boolean = false,
        val customInstruction: String? = null,
    )

    /**
     * includeName is passed through unchanged, so its effect on the result is decided by
     * InstructionFormatter.
     */
    fun getInstruction(context: Context, includeName: Boolean): NavigationInstructions {
        return InstructionFormatter.format(context, this, includeName)
    }
}
