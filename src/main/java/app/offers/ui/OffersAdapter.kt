/*
 * Renders offers as RecyclerView rows, where each view holder binds one Offer's visibility, text
 * colors, click handlers and texts. Two pieces of adapter state are shared by every holder: the
 * selected offer, whose id picks the highlight color, and an optional callback fired by the choose
 * button. Both setters only store the value and do not rebind rows themselves. Eligibility drives
 * each row: only mobile offers the account is eligible for show the choose button, and the others
 * show a platform text or an eligibility reason instead.
 */
package app.offers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import app.format.Formatting
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.app.adapter.recyclerview.RecyclerViewAdapter
import com.telmerio.cyclocity.vls.core.domain.model.Platform
import com.telmerio.cyclocity.vls.core.domain.model.account.EligibilityDetails
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.vls.databinding.OfferItemBinding
import com.telmerio.vls.ljubljana.R

class OffersAdapter : RecyclerViewAdapter<Offer>() {

    /**
     * Matched against each row by id in bindPriceColors to pick the highlight color.
     */
    private var selectedOffer: Offer? = null
    /**
     * Optional; while unset, taps on the choose button do nothing. It receives the tapped button,
     * the offer and the holder's layout position.
     */
    private var onOfferClick: ((view: View, offer: Offer, position: Int) -> Unit)? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = OfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferViewHolder(binding)
    }

    fun setOnOfferClickListener(listener: (view: View, offer: Offer, position: Int) -> Unit) {
        onOfferClick = listener
    }

    fun setSelectedOffer(offer: Offer?) {
        selectedOffer = offer
    }

    inner class OfferViewHolder(
            private val binding: OfferItemBinding
    ) : ItemViewHolder(binding.root) {

        override fun bind(item: Offer, position: Int) {
            bindVisibility(item)
            bindPriceColors(item)
            bindClicks(item)
            bindTexts(item)
        }

        private fun bindTexts(item: Offer) = with(itemView) {
            binding.title.text = item.title
            binding.description.text = item.description
            binding.price.text = Formatting.Display.formatCurrency(item.price)

            // Date texts are only set when a date is present, but bindVisibility hides the date
            // views when it is absent, so a recycled row's stale date never shows.
            item.validityStart?.let {
                binding.startDate.text = Formatting.Display.formatDate(it)
            }
            item.validityEnd?.let {
                binding.endDate.text = Formatting.Display.formatDate(it)
            }

            // Mobile offers show an eligibility reason, and a null result (ELIGIBLE or any other
            // value) leaves the text empty. Other offers name the first matching platform in the
            // order WEB, TERMINAL, PRIVATE. For example, platforms {WEB, TERMINAL} show the web
            // text.
            binding.notEligibleOffer.text = when {
                isMobileOffer(item) -> {
                    when (item.eligibilityDetails) {
                        EligibilityDetails.ALREADY_VALID_SUBSCRIPTION -> context.getString(R.string.offer_eligibility_already_valid_subscription)
                        EligibilityDetails.OFFER_AGE_INVALID -> context.getString(R.string.offer_eligibility_age_invalid)
                        EligibilityDetails.BATTERY_SUBSCRIPTION_INELIGIBLE -> context.getString(R.string.offer_eligibility_battery_ineligible)
                        else -> null
                    }
                }
                item.platforms.contains(Platform.WEB) -> context.getString(R.string.web_eligible_offer)
                item.platforms.contains(Platform.TERMINAL) -> context.getString(R.string.terminal_eligible_offer)
                item.platforms.contains(Platform.PRIVATE) -> context.getString(R.string.private_eligible_offer)
                else -> null
            }
        }

        private fun bindClicks(item: Offer) = with(itemView) {
            binding.chooseOffer.setOnClickListener {
                // layoutPosition is read when the tap happens, not when the row is bound, so it
                // reflects the row's current position.
                onOfferClick?.invoke(binding.chooseOffer, item, layoutPosition)
            }
            binding.notEligibleOfferInformation.setOnClickListener {
                // Uses the same three reasons as the row text but with the longer information
                // strings; any other value yields a null message.
                val message = when (item.eligibilityDetails) {
                    EligibilityDetails.ALREADY_VALID_SUBSCRIPTION -> context.getString(R.string.offer_eligibility_already_valid_subscription_information)
                    EligibilityDetails.OFFER_AGE_INVALID -> context.getString(R.string.offer_eligibility_age_invalid_information)
                    EligibilityDetails.BATTERY_SUBSCRIPTION_INELIGIBLE -> context.getString(R.string.offer_eligibility_battery_ineligible_information)
                    else -> null
                }
                VLSDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok)
                        .create()
            }
        }

        private fun bindVisibility(item: Offer) = with(binding) {
            val isMobile = isMobileOffer(item)
            val isPrivate = item.platforms.contains(Platform.PRIVATE)
            // An offer can only be chosen from the app when it is a mobile offer the account is eligible for
            val canChoose = isMobile && (item.eligibilityDetails == null || item.eligibilityDetails == EligibilityDetails.ELIGIBLE)
            chooseOffer.setVisibility(canChoose)
            // Private offers never show the ineligibility text or the info button. For example, a
            // WEB-only offer has canChoose false, so its text shows, but the info button stays
            // hidden because the offer is not mobile.
            notEligibleOffer.setVisibility(!canChoose && !isPrivate)
            notEligibleOfferInformation.setVisibility(isMobile && !canChoose && !isPrivate)
            // UB offers always show both the "from" and per-month labels; other offers show only
            // the per-month label, and only when billed monthly.
            priceFromTextView.setVisibility(item.type == Offer.Type.UB)
            pricePerMonthTextView.setVisibility(item.type == Offer.Type.UB || item.paymentFrequency == PaymentFrequency.MONTHLY)
            // isInvisible keeps the view's layout space, so rows keep the same height whether or
            // not dates exist.
            startDate.isInvisible = item.validityStart == null
            endDate.isInvisible = item.validityEnd == null
        }

        private fun bindPriceColors(item: Offer) = with(itemView) {
            // The row whose id equals the selected offer's id uses selected_offer, and every other
            // row uses colorSecondary. All seven colors are reassigned on each bind, so a recycled
            // row drops an old highlight.
            val color = ContextCompat.getColor(
                context,
                if (selectedOffer?.id == item.id) R.color.selected_offer else R.color.colorSecondary
            )
            binding.title.setTextColor(color)
            binding.description.setTextColor(color)
            binding.priceFromTextView.setTextColor(color)
            binding.pricePerMonthTextView.setTextColor(color)
            binding.price.setTextColor(color)
            binding.startDate.setTextColor(color)
            binding.endDate.setTextColor(color)
        }

        private fun isMobileOffer(offer: Offer) = offer.platforms.contains(Platform.MOBILE)
    }
}
