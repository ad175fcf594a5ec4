/*
 * Adapts subscription periods for a sectioned list. Items are ordered by validity end, newest
 * first. Each row shows the offer title, the subscription's displayable number and the start and
 * end dates. Section headers show only the section title.
 */
package com.telmerio.vls.app.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.Section2 as Section
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.databinding.SectionItemBinding
import com.telmerio.vls.databinding.SubscriptionItemBinding
import com.telmerio.vls.ljubljana.R
import app.format.Formatting

class SubscriptionsAdapter: SectionedRecyclerViewAdapter<PeriodItem>() {
    override fun compare(lhs: PeriodItem, rhs: PeriodItem): Int {
        // The arguments are swapped (rhs against lhs), so a period that ends later sorts before
        // one that ends earlier.
        return rhs.origin.validityEnd.compareTo(lhs.origin.validityEnd)
    }

    override fun createItemViewHolder(parent: ViewGroup, i: Int): SubscriptionViewHolder {
        val binding = SubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionViewHolder(binding)
    }

    override fun createSectionViewHolder(parent: ViewGroup, i: Int): SectionHeaderViewHolder {
        val binding = SectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionHeaderViewHolder(binding)
    }

    inner class SectionHeaderViewHolder(private val binding: SectionItemBinding): SectionViewHolder(binding.root) {
        override fun bindSection(section: Section) {
            // An untitled section binds whatever title it holds.
            binding.b.text = section.title
        }
    }

    inner class SubscriptionViewHolder(private val binding: SubscriptionItemBinding): ItemViewHolder(binding.root) {
        override fun onBindItem(item: PeriodItem, position: Int, section: Section) {
            // Despite its name, this is the row view; it is used only to reach a Context for the
            // string resource.
            val activity = this.itemView
            val period = item.origin
            val offer = item.offer
            binding.e.text = offer.title
            binding.f.text = activity.context.getString(R.string.subscription_number, item.subscription.displayableId)
            // Both dates use the day.month.year pattern.
            binding.c.text = Formatting.Display.formatDate(period.validityStart, "dd.MM.yyyy")
            binding.b.text = Formatting.Display.formatDate(period.validityEnd, "dd.MM.yyyy")
        }
    }
}
