/*
 * Maps an itinerary instruction direction to the drawable resource id of its arrow icon.
 */
package itinerary

import com.telmerio.cyclocity.vls.domain.model.itinerary.Instruction
import com.telmerio.vls.ljubljana.R

object DirectionIconMapper {

    fun getDirectionIcon(instructionDirection: Instruction.Direction): Int {
        // The when has no else branch, so adding a new direction value stops compilation until it
        // is mapped here.
        return when (instructionDirection) {
            Instruction.Direction.Left -> R.drawable.direction_left
            Instruction.Direction.Right -> R.drawable.direction_right
            Instruction.Direction.Straight -> R.drawable.direction_straight
        }
    }
}
