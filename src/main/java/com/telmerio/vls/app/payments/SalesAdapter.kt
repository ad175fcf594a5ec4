/*
 * Renders sales as list rows. createItemViewHolder inflates one SaleItemBinding per holder, and
 * SaleViewHolder.bind fills it from a single Sale with the date, a signed amount, an optional
 * payback line and the nature label, which comes from PaymentStatusMapper.
 */
package com.telmerio.vls.app.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.format.Formatting
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.domain.model.invoices.Direction
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.vls.databinding.SaleItemBinding
import com.telmerio.vls.ljubljana.R
import java.util.Locale

class SalesAdapter : RecyclerViewAdapter<Sale>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SaleViewHolder {
        val binding = SaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SaleViewHolder(binding)
    }

    inner class SaleViewHolder(private val binding: SaleItemBinding) :
            ItemViewHolder(binding.root) {

        override fun bind(item: Sale, position: Int) {
            val formatter = Formatting.Display

            binding.saleDate.text = formatter.formatDate(item.date, "dd.MM.yyyy")

            if (item.direction == Direction.CREDIT) {
                // Credit sales wrap the formatted amount in the negative_amount format string;
                // debit and any other direction show the amount bare.
                binding.saleAmount.text = itemView.context.getString(R.string.negative_amount, formatter.formatCurrencyNoDecimals(item.amount))
            } else {
                binding.saleAmount.text = formatter.formatCurrencyNoDecimals(item.amount)
            }

            val visible: Int
            var amount: String
            var status: String

            if (item.status == Status.PAYBACKED || item.status == Status.PARTIALLY_PAYBACKED) {
                visible = View.VISIBLE
                // A full payback reuses the amount text set just above, so a paid-back credit sale
                // shows its payback in the same negative_amount form.
                amount = binding.saleAmount.text.toString()
                status = itemView.context.getText(R.string.paybacked).toString()
                        .lowercase(Locale.ROOT)

                if (item.status == Status.PARTIALLY_PAYBACKED) {
                    // A partial payback replaces both values: the amount becomes paybackAmount,
                    // formatted without a sign whatever the direction.
                    amount = formatter.formatCurrencyNoDecimals(item.paybackAmount)
                    status = itemView.context.getText(R.string.paybacked_partially).toString()
                            .lowercase(Locale.ROOT)
                }
            } else {
                // Every branch sets both the visibility and the text of the two payback views, so
                // nothing from an earlier bind of this holder stays on screen.
                visible = View.GONE
                amount = ""
                status = ""
            }

            binding.paybackAmount.visibility = visible
            binding.paybackAmount.text = amount
            binding.paybackStatus.visibility = visible
            binding.paybackStatus.text = status

            binding.saleNature.setText(PaymentStatusMapper.getNatureLabel(item.nature))
        }

    }

}
