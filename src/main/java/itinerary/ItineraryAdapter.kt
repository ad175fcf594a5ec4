/*
 * Recycler view adapter that shows itinerary steps as instruction rows. Each row's view holder
 * wraps an inflated item binding, and bind fills it with the step's distance, a direction arrow
 * and the instruction text rendered as HTML.
 */
package itinerary

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.itinerary.Step
import com.telmerio.vls.databinding.ItineraryInstructionItemBinding
import com.telmerio.vls.ljubljana.R
import app.format.Formatting
import app.ui.binding.setHtmlText

class ItineraryAdapter
  : RecyclerViewAdapter<Step>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because the recycler view attaches the row itself.
        val binding = ItineraryInstructionItemBinding.inflate(
              LayoutInflater.from(parent.context), parent, false)
        return InstructionViewHolder(binding)
    }

    inner class InstructionViewHolder(private val binding: ItineraryInstructionItemBinding) :
          ItemViewHolder(binding.root) {

        override fun bind(item: Step, position: Int) {
            with(itemView) {
                // The distance is formatted with zero decimal places and then inserted into the
                // itinerary_instruction_distance string.
                val formattedDistance = Formatting.formatDecimal(item.distance, 0, true)
                binding.distanceTextView.setText(context.getString(R.string.itinerary_instruction_distance, formattedDistance))
                // Steps without a direction show no icon.
                item.instruction.direction?.let {
                    // The null branch below clears the image, so a recycled row does not keep an
                    // arrow from an earlier step.
                    binding.directionImageView.setImageResource(DirectionIconMapper.getDirectionIcon(it))
                } ?: binding.directionImageView.setImageDrawable(null)
                // The instruction text holds HTML, so it goes through setHtmlText rather than
                // plain setText.
                binding.instructionTextView.setHtmlText(item.instruction.instructions)
            }
        }
    }
}
