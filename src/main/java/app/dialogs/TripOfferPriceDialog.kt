/*
 * Shows a trip's bike type, duration, price, rewards and offer in a dialog fragment. The binding
 * is created in onViewCreated, handed to setDialogView and cleared in onDestroyView. bindContent
 * then fills each section from the TripItem, in order. Every bind method goes through
 * requireBinding, so it may only run while the view exists.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.vls.app.dialogs.HiltDialogFragment
import com.telmerio.vls.databinding.TripOfferPriceInformationsDialogBinding
import com.telmerio.vls.ljubljana.R
import app.format.Formatting
import app.ui.binding.setHtmlText
import app.ui.binding.setVisibility

/**
 * Shows the bike type, duration, price, offer and rewards of a trip.
 */
class TripOfferPriceDialog(
    private val item: TripItem,
    private val isRewardsEnabled: Boolean
) : HiltDialogFragment() {

    /**
     * Nulled in onDestroyView so the fragment keeps no reference to a destroyed view hierarchy.
     */
    private var binding: TripOfferPriceInformationsDialogBinding? = null

    /**
     * checkNotNull throws IllegalStateException if this is read outside the view's lifetime.
     */
    private val requireBinding get() = checkNotNull(binding)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is inflated here and passed to setDialogView, with an OK button that closes
        // the dialog on click.
        binding = TripOfferPriceInformationsDialogBinding.inflate(layoutInflater).also {
            setDialogView(it.root)

            setPositiveButton(R.string.ok_understand, closeDialogOnClick = true)
        }

        bindContent()
    }

    private fun bindContent() {
        bindBikeType()
        // A null duration leaves the text null. Otherwise toInt truncates, so 12.7 shows as 12.
        requireBinding.durationTextView.text = item.trip.duration?.let { getString(R.string.duration, it.toInt()) }
        bindPrice()
        bindRewards()
        bindOffer()
    }

    private fun bindOffer() {
        val offer: Offer? = item.periodItem?.offer
        requireBinding.offerTitleTextView.text = getString(R.string.your_offer, offer?.title ?: "")
        requireBinding.offerDescriptionTextView.text = offer?.description
    }

    private fun bindPrice() {
        item.trip.also { trip: Trip ->
            val discount = trip.discount
            // A null or zero discount shows the full price. Otherwise the discount is subtracted
            // first, so a price of 5.0 with a discount of 2.0 shows 3 with no decimals.
            if (discount == null || discount == 0.0) {
                requireBinding.priceTextView.text =
                    Formatting.Display.formatCurrencyNoDecimals(trip.price)
            } else {
                requireBinding.priceTextView.text =
                    Formatting.Display.formatCurrencyNoDecimals(trip.price - discount)
            }
        }
    }

    private fun bindRewards() {
        // The card is shown only when rewards are enabled and the counts are not both 0. A null
        // count does not equal 0, so a null count alone keeps the card visible.
        item.trip.also { trip: Trip ->
            requireBinding.cardRewards.setVisibility(
                isVisible =
                    isRewardsEnabled
                            && !(trip.rewardsEarned == 0 && trip.rewardsSpent == 0)
            )

            with(requireBinding.rewardsTextView) {
                // Starts with the header and adds one line per count that is neither null nor
                // zero. For example, 5 earned and 0 spent gives the header plus one earned line.
                val builder = StringBuilder()
                builder.append(getString(R.string.with_this_trip_you_have))
                trip.rewardsEarned.also { earned ->
                    if (!(earned == null || earned == 0)) {
                        builder.append("\n" + getString(R.string.rewards_earned, earned))
                    }
                }
                trip.rewardsSpent.also { spent ->
                    if (!(spent == null || spent == 0)) {
                        builder.append("\n" + getString(R.string.rewards_spent, spent))
                    }
                }
                setHtmlText(builder.toString())
            }
        }
    }

    private fun bindBikeType() {
        // Only ELECTRICAL gets the electric icon and label. Every other type shows the mechanical
        // one.
        if (item.trip.bikeType == Bike.Type.ELECTRICAL) {
            requireBinding.bikeImageView.setImageResource(R.drawable.ic_bike_electric)
            requireBinding.bikeTypeTextView.text = getString(R.string.electrical_bike)
        } else {
            requireBinding.bikeImageView.setImageResource(R.drawable.ic_bike)
            requireBinding.bikeTypeTextView.text = getString(R.string.mechanic_bike)
        }
    }

    companion object {}
}
