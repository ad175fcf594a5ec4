/*
 * Renders TripInfoItem rows in a RecyclerView. Each row shows an icon and a title, shows its value
 * only when that value is non-empty, and shows an info icon only when infoShown is true. Items are
 * ordered and identified by their id.
 */
package com.telmerio.vls.app.trips.details

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.databinding.TripDetailInfosItemBinding

class TripDetailsInfosAdapter :
    RecyclerViewAdapter<TripInfoItem>() {

    inner class InfoViewHolder(private val binding: TripDetailInfosItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: TripInfoItem, position: Int) {
            binding.apply {
                iconImageView.setImageResource(item.iconResId)
                titleTextView.setText(item.titleResId)
                // TextUtils.isEmpty is true for both null and "", so either one hides the value
                // view.
                valueTextView.setVisibility(!TextUtils.isEmpty(item.value))
                valueTextView.text = item.value
                // infoShown is a nullable Boolean, so comparing it with true treats null as
                // hidden.
                iconInfoImageView.setVisibility(item.infoShown == true)
            }
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return InfoViewHolder(
            TripDetailInfosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Sorts ascending by id. For example, ids 3 and 7 give a negative result, so 3 comes first.
     */
    override fun compare(lhs: TripInfoItem, rhs: TripInfoItem): Int {
        return lhs.id.compareTo(rhs.id)
    }

    override fun getItemId(position: Int): Long {
        // Stable ids come from the item's own id, so two items with the same id would clash.
        return getItem(position).id
    }
}
