/*
 * Shows one row per PeriodItem with a start date, an end date and the offer title. The dates come
 * from the subscription's latest-starting period, which may differ from the item's origin.
 */
package subscriptions.periods2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.format.Formatting
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.databinding.SelfCareSubscriptionItemBinding

class PeriodsAdapter(private val context: Context) :
    RecyclerViewAdapter<PeriodItem>() {

    inner class PeriodsViewHolder(private val binding: SelfCareSubscriptionItemBinding) :
        ItemViewHolder(binding.root) {

        override fun bind(item: PeriodItem, position: Int) {
            binding.apply {

                // Picks the period with the greatest validityStart, so with starts of 10 and 20
                // the one starting at 20 is used. An empty periods list falls back to item.origin.
                val period = item.subscription.periods.maxByOrNull { it.validityStart } ?: item.origin

                // Both dates use a two-digit day, month and year.
                startDateText.text =
                    Formatting.Display.formatDate(
                        period.validityStart,
                        "dd.MM.yy")

                endDateText.text = Formatting.Display.formatDate(
                    period.validityEnd,
                    "dd.MM.yy")

                offerNameText.text = item.offer.title
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PeriodsViewHolder {
        return PeriodsViewHolder(
            SelfCareSubscriptionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
