/*
 * Shows a basket summary dialog for a subscription, built from a SubscribeUseCase.Output. The
 * constructor sets the layout, makes the dialog non-cancelable and shows or hides each section
 * from flags in the output. Callers then push each section's state through the public setters,
 * which check the section's switch and make its layout clickable only when that section is
 * complete. setOffer, setBadge, setPromotion and the campaign lookup all write offerPrice, so
 * whichever runs last decides the displayed price.
 */
package com.telmerio.vls.app.subscribe.basket

import android.content.Context
import app.api.CampaignApi
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.PaymentMethod
import com.telmerio.cyclocity.vls.core.domain.model.account.Payment
import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Campaign
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.databinding.DialogSubscribeBasketLayoutBinding
import com.telmerio.vls.ljubljana.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.format.Formatting
import io.reactivex.rxjava3.kotlin.addTo
import app.subscribe2.SubscribeUseCase
import app.supplement.SupplementItem
import app.ui.binding.setVisibility

class BasketDialog(
    context: Context,
    private val data: SubscribeUseCase.Output,
    private val campaignRepository: CampaignApi
) : VLSDialog(context) {

    /**
     * Declared above the init block so it is already inflated when init calls setContentView and
     * bindSections, because Kotlin runs initializers in textual order.
     */
    private val binding = DialogSubscribeBasketLayoutBinding.inflate(layoutInflater)

    /**
     * Fetches the campaign and, on the main thread, rewrites the reduction line and the offer
     * price; the subscription is added to the inherited disposables. On error it only prints the
     * stack trace, so the text already set by setPromotion stays.
     */
    private fun applyPromotion(campaignId: Long, amount: String, pkg: PackageInfo2) {
        campaignRepository.getCampaign(campaignId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val offer = data.offer

                // For a PERCENTAGE campaign with discount 10, the reduction argument becomes "10 %
                // / " followed by the amount string; any other type shows the amount alone.
                if (it.promotionType == Campaign.PromotionType.PERCENTAGE) {
                    binding.promoCodePriceTextView.text =
                        context.getString(R.string.reduction, "${it.discount} % / $amount")
                } else {
                    binding.promoCodePriceTextView.text =
                        context.getString(R.string.reduction, amount)
                }

                // Uses offer.price rather than pkg.finalPrice, for example 30.0 - 5.0 gives 25.0,
                // and adds the monthly suffix only for MONTHLY offers.
                val newPrice = Formatting.Display.formatCurrency(offer.price - pkg.reductionAmount)
                val suffix = if (offer.paymentFrequency == PaymentFrequency.MONTHLY) {
                    context.getString(R.string.price_per_month)
                } else ""

                binding.offerPrice.text = "$newPrice$suffix"
            }, { it.printStackTrace() })
            .addTo(disposables)
    }

    init {
        val view = binding.root
        setContentView(view)
        // The back button and outside touches do not close the dialog, so code must dismiss it.
        setCancelable(false)
        bindSections()
    }

    /**
     * Sets visibility only, and the setters fill in the content. Offer and payment sections are
     * always shown, and the ticket count shows only for ST offers.
     */
    private fun bindSections() {
        val offer = data.offer
        binding.offerLayout.setVisibility(true)
        binding.parkLayout.setVisibility(offer.isParkAvailable)
        binding.proofLayout.setVisibility(data.isShowProofs)
        binding.badgeLayout.setVisibility(data.isPeriodItemRequired)
        binding.supplementsLayout.setVisibility(data.isSupplementsAvailable)
        binding.paymentLayout.setVisibility(true)
        binding.ticketsNumberLayout.setVisibility(offer.type == Offer.Type.ST)
        // Needs a displayOffer and a non-BATTERY offer; setRelatedOfferVisible can later override
        // this.
        binding.relatedOfferTitleTextView.setVisibility(offer.type != Offer.Type.BATTERY && data.displayOffer != null)

        val optionOffer = data.displayOffer
        if (optionOffer != null) {
            val name = optionOffer.name
            // Formats without decimals, unlike the main offer price.
            val price = Formatting.Display.formatCurrencyNoDecimals(optionOffer.price)
            val suffixText = if (optionOffer.paymentFrequency == PaymentFrequency.MONTHLY) {
                context.getString(R.string.price_per_month)
            } else ""
            binding.relatedOfferTitleTextView.text =
                context.getString(R.string.battery_option_title, name, price, suffixText)
        } else {
            // Cleared so no title remains when there is no display offer.
            binding.relatedOfferTitleTextView.text = null
        }
    }

    /**
     * The title text is set even when enabled is false and the title is hidden.
     */
    fun setProof(count: Int, enabled: Boolean) {
        binding.proofSwitch.isChecked = enabled
        binding.proofLayout.isClickable = enabled
        binding.proofTitleTextView.setVisibility(enabled)

        // Text depends on how many proofs are expected
        binding.proofTitleTextView.text = when (count) {
            // A count of 0 or 1 gets its own wording; any other value, negative included, uses the
            // general text.
            0 -> context.getString(R.string.no_basket_proof_description)
            1 -> context.getString(R.string.one_basket_proof_description)
            else -> context.getString(R.string.basket_proof_description)
        }
    }

    /**
     * The switch is checked when the output lists no supplements, or when each MANDATORY
     * supplement appears in the given items by equality. Example: mandatory A and optional B,
     * given only B, gives false.
     */
    fun setSupplements(supplements: List<SupplementItem>) {
        // Checked only when every mandatory supplement has been selected
        val used = if (data.supplements.isNotEmpty()) {
            data.supplements.all { supplement ->
                if (supplement.count == Supplement.Count.MANDATORY) {
                    supplements.any { it.supplement == supplement }
                } else true
            }
        } else true
        binding.supplementSwitch.isChecked = used
        binding.supplementsLayout.isClickable = used
        // One line per item, each ending in a newline; an empty list gives an empty string.
        binding.supplementTextView.text = supplements.joinToString(separator = "") {
            "- ${it.supplement.label} : ${it.origin.label}\n"
        }
    }

    fun setBadge(badge: Badge?, used: Boolean, requireAmount: Boolean) {
        binding.badgeSwitch.isChecked = used
        binding.badgeLayout.isClickable = used
        binding.badgeTitleTextView.setVisibility(used)
        binding.badgeTitleTextView.text = badge?.name
        // Replaces the offer price: it shows the badge's amountReedit, or 0.0 when badge is null,
        // and it clears the price when no amount is required.
        binding.offerPrice.text = if (requireAmount) {
            Formatting.Display.formatCurrency(badge?.amountReedit ?: 0.0)
        } else null

    }

    fun setRelatedOfferVisible(visible: Boolean) {
        binding.relatedOfferTitleTextView.setVisibility(visible)
    }

    /**
     * The switch, title and clickability follow whether a delivery exists, while the layout's
     * visibility follows available, so a selected delivery can sit in a hidden layout.
     */
    fun setDelivery(delivery: Delivery?, available: Boolean) {
        binding.deliverySwitch.isChecked = delivery != null
        binding.deliveryTitleTextView.setVisibility(delivery != null)
        binding.deliveryLayout.isClickable = delivery != null

        binding.deliveryLayout.setVisibility(available)

        if (delivery != null) {
            binding.deliveryTitleTextView.text = when (delivery.type) {
                Delivery.Type.HOME -> {
                    context.getString(
                        R.string.delivery_home,
                        if (delivery.price == 0.0) {
                            context.getString(R.string.park_free)
                        } else {
                            Formatting.Display.formatCurrencyNoDecimals(delivery.price)
                        }
                    )
                }
                Delivery.Type.SHOP -> {
                    context.getString(
                        R.string.delivery_shop,
                        (data.displayOffer ?: data.offer).name
                    )
                }
                else -> {
                    // Any other delivery type leaves the title empty.
                    null
                }
            }
        } else {
            binding.deliveryTitleTextView.text = null
        }
    }

    /**
     * Always rewrites the name and the full price, which undoes any earlier reduction or badge
     * amount shown in offerPrice.
     */
    fun setOffer(used: Boolean, amount: Int?) {
        val offer = data.offer
        binding.offerSwitch.isChecked = used
        binding.offerDetailsLayout.setVisibility(used)
        binding.offerLayout.isClickable = used
        val name = offer.name
        val price = Formatting.Display.formatCurrency(offer.price)
        val suffix = if (offer.paymentFrequency == PaymentFrequency.MONTHLY) {
            context.getString(R.string.price_per_month)
        } else ""
        binding.offerName.text = name
        binding.offerPrice.text = "$price$suffix"

        if (offer.type == Offer.Type.ST) {
            binding.amountTextView.text =
                context.getString(R.string.quantity).plus(" : ")
            // A null amount is shown as 1; for non-ST offers the quantity views are left
            // untouched.
            binding.actualAmountTextView.text = amount?.toString() ?: "1"
        }
    }

    fun setPromotion(pkg: PackageInfo2) {
        val reduction = pkg.hasReduction
        binding.promoCodePriceTextView.setVisibility(reduction)
        if (reduction) {
            // The reduction amount is negated for display, so 5.0 is formatted as -5.0. In this
            // branch offerPrice changes only if a campaign lookup follows.
            val amount = Formatting.Display.formatCurrency(-pkg.reductionAmount)
            binding.promoCodePriceTextView.text = context.getString(R.string.reduction, amount)

            val campaignId = pkg.campaignId
            if (campaignId != null) {
                applyPromotion(campaignId, amount, pkg)
            }
        } else {
            val price = Formatting.Display.formatCurrency(pkg.finalPrice)
            val suffix = if (data.offer.paymentFrequency == PaymentFrequency.MONTHLY) {
                context.getString(R.string.price_per_month)
            } else ""
            binding.offerPrice.text = "$price$suffix"
        }
    }

    fun setPark(park: Park?, used: Boolean) {
        // Checked and clickable only when used is true and a park is given.
        binding.parkSwitch.isChecked = used && park != null
        binding.parkLayout.isClickable = used && park != null
        binding.parkName.text = park?.name
    }

    fun setPayment(payment: Payment, used: Boolean) {
        binding.paymentSwitch.isChecked = used
        binding.paymentDetailsLayout.setVisibility(used)
        binding.paymentLayout.isClickable = used
        // ADP shows the IBAN and CB the card number. Any other method shows its enum name, or
        // nothing if the method is null, and clears the detail.
        when (payment.method) {
            PaymentMethod.ADP -> {
                binding.paymentMethodTitle.setText(R.string.payment_method_adp)
                binding.paymentMethod.text = payment.iban
            }
            PaymentMethod.CB -> {
                binding.paymentMethodTitle.setText(R.string.payment_method_cb)
                binding.paymentMethod.text = payment.cardNumber
            }
            else -> {
                binding.paymentMethodTitle.text = payment.method?.name
                binding.paymentMethod.text = null
            }
        }
    }
}

// The sections of the basket follow what the subscription data asks for.
private val Offer.isParkAvailable get() = isPark
/**
 * Read for both the main offer and the display offer in titles and delivery text.
 */
private val Offer.name get() = title
private val SubscribeUseCase.Output.isShowProofs get() = showProofs
private val SubscribeUseCase.Output.isPeriodItemRequired get() = periodItemRequired
private val SubscribeUseCase.Output.isSupplementsAvailable get() = supplementsAvailable
