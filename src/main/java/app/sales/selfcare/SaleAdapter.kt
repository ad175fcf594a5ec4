/*
 * Turns a list of sales into RecyclerView rows, plus an empty-state row that shows a caller-chosen
 * string resource. Each row's layout depends on the sale's additional info. A trip gets its start
 * date, start and end times and a price. A subscription period gets its validity dates and offer
 * name, with price and status hidden. The payment status is written after that. The download
 * button is shown only when a selection listener was passed, and it forwards clicks to that
 * listener.
 */
package app.sales.selfcare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.format.Formatting
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.invoices.Sale
import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import com.telmerio.vls.databinding.EmptyItemBinding
import com.telmerio.vls.databinding.SelfcareSaleItemBinding
import com.telmerio.vls.ljubljana.R

class SaleAdapter(val context: Context,
                  private val emptyMessageRes: Int,
                  val listener: SaleSelectionListener?
) : RecyclerViewAdapter<Sale>() {

    /**
     * Builds the row shown for an empty list, taking its text from emptyMessageRes resolved
     * through the row's own context.
     */
    override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        val emptyBinding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        emptyBinding.emptyText.text = emptyBinding.root.context.getString(emptyMessageRes)
        return EmptyViewHolder(emptyBinding.root)
    }


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SaleViewHolder {
        val view = SelfcareSaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SaleViewHolder(view)
    }

    inner class SaleViewHolder (private val binding: SelfcareSaleItemBinding) : RecyclerViewAdapter<Sale>.ItemViewHolder(binding.root) {
        override fun bind(item: Sale, position: Int) {
            // With a null additionalInfo, or content that is neither a Trip nor a
            // SubscriptionPeriod, neither layout branch runs, so those views keep their current
            // visibility and texts.
            item.additionalInfo?.let {info ->

                val t = info.content
                if (t is Trip) {
                    bindTrip(binding, t)
                }
                if (t is SubscriptionPeriod)
                bindPeriod(binding, t)
            }


            // PAID reads as paid, TO_CONTROL and TO_INVOICE both read as unpaid, and any other
            // status gives an empty label. This runs after the layout branch, so a period row
            // still gets the text but statusText stays hidden.
            val label = when (item.status) {
                Status.PAID -> context.getString(R.string.paid)
                Status.TO_CONTROL -> context.getString(R.string.unpaid)
                Status.TO_INVOICE -> context.getString(R.string.unpaid)
                else -> ""
            }

            binding.statusText.text = label
            // Only PAID gets the success colour; every other status is drawn in black.
            binding.statusText.setTextColor(ContextCompat.getColor(
                context,
                if (item.status == Status.PAID) R.color.selfCare_final_screen_ok else android.R.color.black))


            // The click handler is attached even when the button is hidden; notifyClick then does
            // nothing because it calls the listener through a safe call.
            binding.downloadButton.setVisibility(listener != null)
            binding.downloadButton.setOnClickListener { notifyClick(item, it) }
        }

        private fun notifyClick(item: Sale, it: View) {
            listener?.onSaleSelected(item)
        }

        /**
         * Switches every view that bindTrip may have shown, so a recycled trip row turns fully
         * into a period row.
         */
        private fun bindPeriod(binding: SelfcareSaleItemBinding, t: SubscriptionPeriod) {
            binding.tripEndSeparator.visibility = View.GONE
            binding.tripEndTimeText.visibility = View.GONE

            binding.periodEndSeparator.visibility = View.VISIBLE
            binding.periodEndText.visibility = View.VISIBLE

            binding.dateText.text = Formatting.Display.formatDate(t.validityStart, "dd/MM/yyyy")
            binding.periodEndText.text = Formatting.Display.formatDate(t.validityEnd, "dd/MM/yyyy")

            binding.detailText.text = t.offerName

            binding.priceText.visibility = View.GONE
            binding.statusText.visibility = View.GONE
        }

        /**
         * Mirrors bindPeriod and re-shows the price and status that a period row hides. A missing
         * start or end time leaves the matching text null.
         */
        private fun bindTrip(binding: SelfcareSaleItemBinding, t: Trip) {
            binding.periodEndSeparator.visibility = View.GONE
            binding.periodEndText.visibility = View.GONE

            binding.tripEndSeparator.visibility = View.VISIBLE
            binding.tripEndTimeText.visibility = View.VISIBLE

            binding.priceText.visibility = View.VISIBLE
            binding.statusText.visibility = View.VISIBLE

            binding.dateText.text = t.startDateTime?.let { date -> Formatting.Display.formatDate(date, "dd.MM.yy") }
            binding.detailText.text = t.startDateTime?.let { date -> Formatting.Display.formatDate(date, "HH'H'mm") }
            binding.tripEndTimeText.text = t.endDateTime?.let { date -> Formatting.Display.formatDate(date, "HH'H'mm") }

            // A discount that is null or exactly 0.0 shows the full price; any other value, such
            // as 0.2, shows reducedPrice instead.
            if (t.discount == null || t.discount == 0.0) {
                binding.priceText.text = Formatting.Display.formatCurrencyNoDecimals(t.price)
            }
            else binding.priceText.text = Formatting.Display.formatCurrencyNoDecimals(t.reducedPrice)
        }

    }
}
