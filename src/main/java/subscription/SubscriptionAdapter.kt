/*
 * Shows subscriptions in a list, latest expiry first. Each row names the subscription and its
 * matching offer and shows the first period's dates, plus start and end times for offers of type
 * ST. Offers are supplied once at construction and looked up on each bind by the period's offerId.
 */
package subscription

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.format.Formatting
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.vls.databinding.SubscriptionMapItemBinding
import com.telmerio.vls.ljubljana.R

internal class SubscriptionAdapter(
    private val offers: List<Offer>
) : RecyclerViewAdapter<Subscription>() {

    /**
     * Sorts by the first period's validityEnd in descending order: if lhs ends later,
     * rhs.compareTo(lhs) is negative and lhs comes first. Throws if a subscription has no periods.
     */
    override fun compare(lhs: Subscription, rhs: Subscription): Int =
        rhs.periods.first().validityEnd.compareTo(lhs.periods.first().validityEnd)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder =
        SubscriptionViewHolder(
            SubscriptionMapItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false))

    inner class SubscriptionViewHolder(
        private val binding: SubscriptionMapItemBinding
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: Subscription, position: Int) {
            val itemView = this.itemView
            val period = item.periods.first()
            // Binding fails with an exception when no offer matches the period's offerId.
            val offer = offers.firstOrNull { it.id == period.offerId } ?: throw Exception()

            // Set on every bind, since recycled rows reuse the same view.
            itemView.setBackgroundColor(Color.TRANSPARENT)

            binding.subscriptionNumber.text = itemView.context.getString(R.string.subscription_number, item.displayableId)
            binding.offerName.text = offer.title

            // Other offer types leave time visibility as it was, so a recycled row may keep the
            // visibility from its previous binding.
            when (offer.type) {
                Offer.Type.LT -> {
                    binding.startTime.visibility = View.GONE
                    binding.endTime.visibility = View.GONE
                }
                Offer.Type.ST -> {
                    binding.startTime.visibility = View.VISIBLE
                    binding.endTime.visibility = View.VISIBLE
                    with(Formatting.Display) {
                        // The pattern quotes the letter h, so 9:05 renders as 09h05.
                        binding.startTime.text = formatTime(period.validityStart, "HH'h'mm")
                        binding.endTime.text = formatTime(period.validityEnd, "HH'h'mm")
                    }
                }
                else -> {}
            }
            with(Formatting.Display) {
                binding.startDate.text = formatDate(period.validityStart)
                binding.endDate.text = formatDate(period.validityEnd)
            }
        }
    }
}
