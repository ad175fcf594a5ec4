/*
 * Supplies the rows of the FAQ list: the base adapter holds the items and asks
 * createItemViewHolder for each new row, and each holder fills one question text from its item.
 */
package com.telmerio.vls.app.faqs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.vls.databinding.FaqItemBinding

/**
 * Adapter used for the FAQ list
 */
class FaqAdapter : RecyclerViewAdapter<Faq>() {

    inner class FaqViewHolder(private val binding: FaqItemBinding) : ItemViewHolder(binding.root) {
        override fun bind(item: Faq, position: Int) {
            // Only the first content entry is shown; an FAQ with no contents gets a null question
            // text.
            val content = item.contents.firstOrNull()
            binding.faqQuestion.text = content?.question
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = FaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }
}
