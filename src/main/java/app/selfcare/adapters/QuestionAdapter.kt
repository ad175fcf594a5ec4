/*
 * Shows self-care questions as vertical list rows that carry only the question's title. The base
 * adapter inflates each row in createItemViewHolder and fills it in bind.
 */
package app.selfcare.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.app.selfcare.utils.SelfCareQuestion
import com.telmerio.vls.databinding.SelfCareListItemBinding

class QuestionAdapter : RecyclerViewAdapter<SelfCareQuestion>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): QuestionAdapter.QuestionViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself, and a view that
        // already has a parent cannot be added again.
        val binding = SelfCareListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionViewHolder(binding)
    }

    inner class QuestionViewHolder(private val binding: SelfCareListItemBinding) :
        RecyclerViewAdapter<SelfCareQuestion>.ItemViewHolder(binding.root) {

        override fun bind(item: SelfCareQuestion, position: Int) {
            binding.questionText.text = binding.root.context.getString(item.title)
        }
    }
}
