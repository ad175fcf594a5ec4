/*
 * Lists transactions in a sectioned RecyclerView. The SectionedRecyclerViewAdapter base handles
 * the sections, and this subclass supplies the header and row view holders and the ordering
 * through compare. Headers show the section title, and rows show the date, offer title, amount and
 * a colored status.
 */
package com.telmerio.vls.app.payments.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.format.Formatting
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.Section2 as Section
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.SectionedRecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import com.telmerio.vls.app.payments.PaymentStatusMapper
import com.telmerio.vls.databinding.SectionItemBinding
import com.telmerio.vls.databinding.TransactionItemBinding

class TransactionListAdapter : SectionedRecyclerViewAdapter<Transaction>() {
    override fun createSectionViewHolder(parent: ViewGroup, viewType: Int): TransactionSectionViewHolder {
        val binding = SectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionSectionViewHolder(binding)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(binding)
    }

    // Most recent transaction first
    override fun compare(lhs: Transaction, rhs: Transaction): Int = rhs.createdAt.compareTo(lhs.createdAt)

    /**
     * Both holders are inner classes because they extend the holder types nested inside the
     * generic adapter.
     */
    inner class TransactionSectionViewHolder(private val binding: SectionItemBinding) :
        SectionedRecyclerViewAdapter<Transaction>.SectionViewHolder(binding.root) {
        override fun bindSection(section: Section) {
            binding.title.text = section.title
        }
    }

    inner class TransactionViewHolder(private val binding: TransactionItemBinding) :
        SectionedRecyclerViewAdapter<Transaction>.ItemViewHolder(binding.root) {
        override fun onBindItem(item: Transaction, position: Int, section: Section) {
            val context = itemView.context

            // The pattern keeps only day and month, for example 05.03 for the fifth of March, with
            // no year.
            binding.date.text = Formatting.Display.formatDate(item.createdAt, "dd.MM")
            // A transaction without an offer leaves the offer name empty.
            binding.offerName.text = item.offer?.title
            binding.amount.text = Formatting.Display.formatCurrency(item.amount)

            // The mapper returns resource ids: the label is a string resource, and the color is a
            // color resource resolved against the row's context.
            binding.status.setText(PaymentStatusMapper.getStatusLabel(item.status))
            val statusColor = PaymentStatusMapper.getStatusColor(item.status)
            binding.status.setTextColor(ContextCompat.getColor(context, statusColor))
        }
    }
}
