/*
 * Tells the user that a subscription is needed and offers two ways on. One button picks the given
 * default offer directly, and the other opens the full offers screen. Both click handlers dismiss
 * the dialog first and then navigate using the dialog's context. The default offer's name labels
 * the select button and its accessibility description.
 */
package app.dialogs

import android.content.Context
import android.view.View
import bundle.navigate
import bundle.navigateToOffer
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.vls.databinding.DialogDefaultOfferSelectionBinding
import com.telmerio.vls.ljubljana.R

/**
 * Offer check dialog.
 */
class DefaultOfferSelectionDialog(
    context: Context,
    private val defaultOffer: Offer
) : VLSDialog(context) {

    private val binding = DialogDefaultOfferSelectionBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        setupViews()
    }

    private fun selectOffer(offer: Offer) {
        navigateToOffer(context, offer)
    }

    private fun openOffers() {
        navigate(context, R.id.nav_offers)
    }

    private fun setupViews() {
        val product = context.getString(R.string.product_name)
        setMessage(context.getString(R.string.you_need_subscription_to_get_bicycle, product))

        binding.selectOfferButton.text = defaultOffer.name
        // Names the offer in the content description, so screen readers announce which offer the
        // button selects.
        binding.selectOfferButton.contentDescription = context.getString(R.string.select_offer, defaultOffer.name)

        binding.selectOfferButton.setOnClickListener(this::onSelectClick)
        binding.offersButton.setOnClickListener(this::onOffersClick)
    }

    /**
     * Dismisses before navigating. The dialog's context is still used for navigation after
     * dismiss.
     */
    private fun onSelectClick(view: View) {
        dismiss()
        selectOffer(defaultOffer)
    }

    /**
     * Same order as the select button: close the dialog, then open the offers destination.
     */
    private fun onOffersClick(view: View) {
        dismiss()
        openOffers()
    }

}
