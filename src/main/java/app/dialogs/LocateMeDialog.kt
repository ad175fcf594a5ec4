/*
 * Warns the user, in a non-cancelable dialog, that they must be within a set distance to act. The
 * text depends on the user event, and the distance comes from the contract's proximity settings.
 * The OK button is the only way out: it sets Action.OK and dismisses.
 */
package app.dialogs

import android.content.Context
import android.view.View
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.databinding.DialogLocateMeBinding
import com.telmerio.vls.ljubljana.R
import app.config.AppSettings

class LocateMeDialog(
    context: Context,
    private val userEvent: UserEvent,
    private val behavior: AppSettings,
) : VLSDialog(context) {

    private val binding = DialogLocateMeBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        setCancelable(false)

        setupMessage()
    }

    private fun setupMessage() {
        val product = context.getString(R.string.product_name)
        val parkProduct = context.getString(R.string.park_product_name)
        // OPEN_PARK uses the open-park distance and the park product name. Every other event falls
        // back to the release-bike distance and the product name.
        binding.messageTextView.text = when (userEvent) {
            UserEvent.OPEN_PARK -> context.getString(
                R.string.proximity_open_park_alert,
                behavior.contract.settings.proximity.openParkDistance,
                parkProduct
            )
            else -> context.getString(
                R.string.proximity_release_bike_alert,
                behavior.contract.settings.proximity.releaseBikeDistance, product)
        }
        binding.okButton.setOnClickListener { onOkClick(it) }
    }

    /**
     * The view argument is ignored. It exists only so the method matches the click listener
     * lambda.
     */
    private fun onOkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        setResult(Action.OK)
        dismiss()
    }

}
