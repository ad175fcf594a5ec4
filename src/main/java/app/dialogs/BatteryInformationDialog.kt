/*
 * Shows a non-cancelable dialog about the battery offer. It fills the title and the description
 * from string resources, using the offer's price with no decimals, a per-month suffix for monthly
 * offers and the product name. It then adds an OK positive button. All of this runs in the init
 * block, so the texts are set as soon as the dialog is constructed.
 */
package app.dialogs

import android.content.Context
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.PaymentFrequency
import com.telmerio.vls.databinding.DialogBatteryInformationBinding
import com.telmerio.vls.ljubljana.R
import app.format.Formatting

/**
 * Displays information related to the battery.
 */
class BatteryInformationDialog(
    context: Context,
    private val offer: Offer
) : VLSDialog(context) {

    /**
     * Inflated in a field initializer, so the base dialog's layoutInflater is already in use
     * during construction.
     */
    private val binding = DialogBatteryInformationBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        setCancelable(false)

        bindTexts()
    }

    private fun bindTexts() {
        val product = context.getString(R.string.product_name)

        // Description of the offer
        val price = Formatting.Display.formatCurrencyNoDecimals(offer.price)
        // Only a MONTHLY frequency adds a suffix. Any other frequency passes an empty string, so
        // the description format still receives its argument.
        val recurrency = when (offer.paymentFrequency) {
            PaymentFrequency.MONTHLY -> context.getString(R.string.price_per_month)
            else -> ""
        }

        // The product name is passed twice, to fill two format arguments in each of these strings.
        binding.titleTextView.text = context.getString(R.string.battery_infos_title, product, product)
        binding.descriptionTextView.text = context.getString(
            R.string.battery_infos_description,
            price,
            recurrency,
            product, product
        )

        setPositiveButton(R.string.ok)
    }

}
