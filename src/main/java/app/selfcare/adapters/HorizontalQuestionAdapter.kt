/*
 * Shows self-care questions as horizontal list rows with an optional icon and a title. The base
 * RecyclerViewAdapter calls createItemViewHolder to inflate each row, then calls bind to fill it.
 */
package app.selfcare.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.SelfCareHorizontalListItemBinding

class HorizontalQuestionAdapter : RecyclerViewAdapter<SelfCareQuestion>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): HorizontalQuestionAdapter.HorizontalQuestionViewHolder {
        val binding = SelfCareHorizontalListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorizontalQuestionViewHolder(binding)
    }

    inner class HorizontalQuestionViewHolder(private val binding: SelfCareHorizontalListItemBinding) :
        RecyclerViewAdapter<SelfCareQuestion>.ItemViewHolder(binding.root) {

        override fun bind(item: SelfCareQuestion, position: Int) {
            // Icon is optional, so a null icon clears the image view.
            item.icon?.let {
                binding.questionIcon.setImageResource(it)
            } ?: binding.questionIcon.setImageDrawable(null)

            // title holds a string resource id, so it is resolved through the row's context
            // instead of being set directly.
            binding.questionText.text = binding.root.context.getString(item.title)
        }
    }
}
