/*
 * Defines serializable transport kinds: four fixed objects plus CustomType, which carries any
 * string. Each kind holds a string value, and getLabelResId maps a kind and an incline to a label
 * resource.
 */
package transit

import com.garviro.sdk.core.model.entities.Incline
import app.serial.TypeSerializer
import kotlinx.serialization.Serializable
import com.telmerio.vls.ljubljana.R.string as Strings

/**
 * Serialization goes through TypeSerializer rather than a generated serializer.
 */
@Serializable(with = TypeSerializer::class)
sealed class TransportType(val value: String) {
    data object Elevator : TransportType("elevator") {
        override fun toString() = "Elevator"
    }
    data object Escalator : TransportType("escalator") {
        override fun toString() = "Escalator"
    }
    data object Stairs : TransportType("stairs") {
        override fun toString() = "Stairs"
    }
    /**
     * The value "moving walkway" differs from the toString name "MovingWalkway".
     */
    data object MovingWalkway : TransportType("moving walkway") {
        override fun toString() = "MovingWalkway"
    }
    /**
     * CustomType is a plain class, so two instances with the same value are not equal, and
     * toString is the default one.
     */
    class CustomType(value: String) : TransportType(value)

    companion object

    /**
     * Only Incline.UP picks the "Up" labels; any other incline gets the plain label. Both when
     * blocks are exhaustive over the sealed subtypes, so a new subtype needs a branch in each.
     */
    fun getLabelResId(direction: Incline): Int = if (direction == Incline.UP) {
        when (this) {
            is Elevator -> Strings.elevatorUp
            is Escalator -> Strings.escalatorUp
            is Stairs -> Strings.stairsUp
            is MovingWalkway -> Strings.movingWalkwayUp
            is CustomType -> Strings.customUp
        }
    } else {
        when (this) {
            is Elevator -> Strings.elevator
            is Escalator -> Strings.escalator
            is Stairs -> Strings.stairs
            is MovingWalkway -> Strings.movingWalkway
            is CustomType -> Strings.custom
        }
    }
}
