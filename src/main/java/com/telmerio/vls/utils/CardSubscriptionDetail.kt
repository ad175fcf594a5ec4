/*
 * Card view that shows one subscription, filled either from a bare Offer through bindOffer or from
 * a PeriodItem through bindPeriod. Both paths write the name and number line with the name in
 * bold, a validity range with both dates in bold, and the price. The period path also writes the
 * renewal status and the support badge. Dates for a period come from its latest-starting period.
 * Every text goes into the views of one binding that is inflated into this card.
 */
package com.telmerio.vls.utils

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.vls.databinding.CardSubscriptionDetailBinding
import com.telmerio.vls.ljubljana.R
import app.format.Formatting
import app.ui.TextFormatter
import java.util.Date

class CardSubscriptionDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true adds the layout as this FrameLayout's child, so
     * the binding's views live inside the card.
     */
    private val binding =
        CardSubscriptionDetailBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setDateText(periodItem: PeriodItem) {
        // Dates, like the renewal status, come from the latest-starting period and fall back to
        // origin when the subscription lists no periods.
        val currentPeriod = periodItem.findCurrentPeriod()
        setDateRangeText(
            currentPeriod.validityStart,
            currentPeriod.validityEnd
        )
    }

    private fun setPriceText(periodItem: PeriodItem) {
        periodItem.offer.setPriceText()
    }

    /**
     * In the Offer variant a null title becomes empty and the offer id fills the number slot,
     * whereas the PeriodItem variant uses displayableId and switches to a separate template when
     * the title is missing.
     */
    private fun Offer.setSubscriptionText() {
        val offerName = title ?: ""
        val sourceContractNumber = context.getString(
            R.string.selfcare_text_and_subscription_number,
            offerName,
            id.toString()
        )
        val spannableContractNumber = SpannableString(
            sourceContractNumber
        )
        val subscriptionText = TextFormatter.applyBold(
            spannableContractNumber,
            sourceContractNumber,
            offerName
        )
        binding.subscriptionNumber.setText(subscriptionText, TextView.BufferType.SPANNABLE)
    }

    private fun PeriodItem.setSupportText() {
        val supportBadgeId = subscription.badgeId
        // Picks the first offer badge whose id equals the subscription's badgeId; when none
        // matches, the support field shows a dash.
        val supportBadge = offer.badges.firstOrNull { it.id == supportBadgeId }

        binding.supportName.setText(supportBadge?.name ?: "-")
    }

    private fun Offer.setPriceText() {
        val formattedOfferPrice = Formatting.Display.formatCurrency(price)
        // Only MONTHLY offers get the per-month suffix, appended with no separator; any other
        // frequency shows the formatted amount alone.
        val per = if (paymentFrequency == PaymentFrequency.MONTHLY) {
            context.getString(R.string.price_per_month)
        } else {
            ""
        }
        binding.priceValue.setText("$formattedOfferPrice$per")
    }

    private fun Offer.setDateText() {
        val offerValidityStart = validityStart
        val offerValidityEnd = validityEnd

        // Offer dates are optional; if either is missing, the validity text is left as it was
        // rather than cleared.
        if (offerValidityStart != null && offerValidityEnd != null) {
            setDateRangeText(offerValidityStart, offerValidityEnd)
        }
    }

    private fun PeriodItem.setSubscriptionText() {
        val offerName = offer.title
        // With a title, the name is bolded inside the combined template; without one, the plain
        // subscription_number string holds only displayableId.
        if (offerName != null) {
            val sourceContractNumber = context.getString(
                R.string.selfcare_text_and_subscription_number,
                offerName,
                subscription.displayableId
            )
            val spannableContractNumber = SpannableString(
                sourceContractNumber
            )
            val subscriptionText = TextFormatter.applyBold(
                spannableContractNumber,
                sourceContractNumber,
                offerName
            )
            binding.subscriptionNumber.setText(subscriptionText, TextView.BufferType.SPANNABLE)
        } else {
            binding.subscriptionNumber.setText(
                context.getString(R.string.subscription_number, subscription.displayableId)
            )
        }
    }

    /**
     * Writes the support field directly, so calling it after bindPeriod replaces the badge name
     * that bindPeriod set.
     */
    fun setSupportText(support: String) {
        binding.supportName.setText(support)
    }

    // Period with the latest start, or the original period when there is none
    private fun PeriodItem.findCurrentPeriod(): SubscriptionPeriod {
        return subscription.periods.maxByOrNull { it.validityStart } ?: origin
    }

    private fun setDateRangeText(start: Date, end: Date) {
        // Both ends use a two-digit day and month with a four-digit year and are then placed into
        // the selfcare_date_separator template.
        val fStart = Formatting.Display.formatDate(start, "dd/MM/yyyy")
        val fEnd = Formatting.Display.formatDate(end, "dd/MM/yyyy")
        val text = context.getString(
            R.string.selfcare_date_separator, fStart, fEnd
        )
        val spannableValidityDates = SpannableString(
            text
        )
        val subscriptionDatePeriod = TextFormatter.applyBold(
            spannableValidityDates,
            text, fStart
        )
        // This second applyBold receives the first call's result, so the bold for both formatted
        // dates is requested on one spannable.
        val subscriptionDatePeriod2 = TextFormatter.applyBold(
            subscriptionDatePeriod, text,
            fEnd
        )
        binding.validityDates.setText(subscriptionDatePeriod2, TextView.BufferType.SPANNABLE)
    }

    private fun setRenewalOption(periodItem: PeriodItem) {
        val currentPeriod = periodItem.findCurrentPeriod()

        val renewal = context.getString(
            when (currentPeriod.renewalDetails?.isActivated) {
                true -> R.string.selfcare_subscription_activated
                else -> R.string.selfcare_subscription_desactivated
            }
        )

        binding.renewalStatus.setText(renewal)
    }

    fun bindOffer(offer: Offer, start: Date?, end: Date?) {
        offer.setSubscriptionText()

        // Explicit dates override the offer's own validity only when both are given; otherwise
        // offer.setDateText decides.
        if (start != null && end != null) {
            setDateRangeText(start, end)
        } else offer.setDateText()

        offer.setPriceText()

        hideCaption()
    }

    /**
     * Unlike bindOffer, this leaves the caption visible and also fills the renewal status and the
     * support badge.
     */
    fun bindPeriod(periodItem: PeriodItem) {
        periodItem.setSubscriptionText()
        setDateText(periodItem)
        setPriceText(periodItem)
        setRenewalOption(periodItem)
        periodItem.setSupportText()
    }

    fun hideCaption() {
        binding.caption.visibility = View.GONE
    }

    fun hideFooter() {
        binding.footer.visibility = View.GONE
    }
}
