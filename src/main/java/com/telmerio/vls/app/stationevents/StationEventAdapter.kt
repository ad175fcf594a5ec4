/*
 * Turns each DisplayableEvent into a list row that shows the title and description of its content.
 * The base RecyclerViewAdapter creates holders through createItemViewHolder and fills them through
 * bind.
 */
package com.telmerio.vls.app.stationevents

import android.view.LayoutInflater
import android.view.ViewGroup
import app.model2.DisplayableEvent
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.vls.databinding.StationEventItemBinding

class StationEventAdapter : RecyclerViewAdapter<DisplayableEvent>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed so the row gets layout params, but the row is not attached, because
        // RecyclerView attaches rows itself.
        return ViewHolder(StationEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(private val binding: StationEventItemBinding) : ItemViewHolder(binding.root) {

        /**
         * Only the item's content is read. The position is ignored.
         */
        override fun bind(item: DisplayableEvent, position: Int) {
            binding.run {
                item.content.let { content ->
                    title.text = content.title
                    description.text = content.description
                }
            }
        }
    }
}
