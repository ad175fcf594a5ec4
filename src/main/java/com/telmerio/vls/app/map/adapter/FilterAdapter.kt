/*
 * Shows Filter items in a RecyclerView, with each row's checkboxes following the selection kept by
 * the base RecyclerViewAdapter. Item ids come from each filter's type ordinal, and stable ids are
 * turned on. After a filter is selected, reverseOppositeFilter can clear the selection of the
 * filter whose type is that filter's oppositeType.
 */
package com.telmerio.vls.app.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.app.map.model.Filter
import com.telmerio.vls.databinding.FilterItemBinding

class FilterAdapter(private val context: Context) : RecyclerViewAdapter<Filter>() {

    init {
        // Stable ids depend on getItemId, so two filters with the same type would share one id.
        setHasStableIds(true)
    }

    inner class FilterViewHolder(private val binding: FilterItemBinding) : ItemViewHolder(binding.root) {

        override fun bind(item: Filter, position: Int) {
            binding.run {
                nameCheckBox.setText(item.name)
                icon.setImageDrawable(AppCompatResources.getDrawable(itemView.context, item.imageResId))
                // Both checkboxes take the selection state for this position from the base
                // adapter, so they always show the same value.
                with(this@FilterAdapter.isSelected(position)) {
                    nameCheckBox.isChecked = this
                    checkBox.isChecked = this
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Deselects the item whose type is the opposite type of the given filter.
     */
    fun reverseOppositeFilter(filter: Filter) {
        if (filter.oppositeType != filter.type) {
            // When oppositeType equals the filter's own type, the check above skips this step and
            // no search is done.
            val opposite = findPositionOf { it.type == filter.oppositeType }
            if (isSelected(opposite)) {
                deselect(opposite)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // For example, a PARKS filter gets id 1, so reordering Filter.Type changes the ids.
        return getItem(position).type.ordinal.toLong()
    }
}
