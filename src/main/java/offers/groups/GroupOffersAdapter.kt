/*
 * Shows Grouping items as rows with a title and description, reports taps to one registered
 * callback and tints the row whose id matches selectedGrouping. Rows are built by
 * createItemViewHolder and filled by bind. compare orders items by their position field.
 */
package offers.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.offers.Grouping
import com.telmerio.vls.databinding.GroupOfferItemBinding
import com.telmerio.vls.ljubljana.R

class GroupOffersAdapter : RecyclerViewAdapter<Grouping>() {

    private var listener: ((View, Grouping, Int) -> Unit)? = null
    private var selectedGrouping: Grouping? = null

    inner class GroupOfferViewHolder(private val binding: GroupOfferItemBinding) :
            ItemViewHolder(binding.root) {
        /**
         * The click handler captures the position given at bind time, so the callback receives
         * that value rather than one looked up when the tap happens.
         */
        override fun bind(item: Grouping, position: Int) {
            binding.apply {
                titleText.text = item.title
                descriptionText.text = item.description

                offerLayout.setOnClickListener {
                    listener?.invoke(offerLayout, item, position)
                }

                // selectedGrouping is a mutable property, so it is copied to a local that Kotlin
                // can smart-cast for both the null check and the id comparison.
                val selection = selectedGrouping
                if (selection != null && selection.id == item.id) {
                    titleText.setTextColor(
                            ContextCompat.getColor(
                                    itemView.context, R.color.selected_offer
                            )
                    )
                    descriptionText.setTextColor(
                            ContextCompat.getColor(
                                    itemView.context, R.color.selected_offer
                            )
                    )
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): GroupOfferViewHolder {
        return GroupOfferViewHolder(
                GroupOfferItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    override fun compare(lhs: Grouping, rhs: Grouping): Int {
        // Compares instead of subtracting, so extreme positions cannot overflow. Positions 2 and 5
        // give -1, and equal positions give 0.
        return if (lhs.position == rhs.position) 0 else if (lhs.position < rhs.position) -1 else 1
    }

    fun setOnGroupClickListener(listener: (View, Grouping, Int) -> Unit) {
        this.listener = listener
    }
}
