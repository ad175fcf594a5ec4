/*
 * Tells the user, in a non-cancelable dialog, that a subscription is required. The message is
 * chosen by the user event, and the OK button sets Action.OK and then dismisses.
 */
package app.dialogs

import android.content.Context
import android.view.View
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.app.dialogs.UserEvent
import com.telmerio.vls.databinding.DialogNoSubscriptionBinding
import com.telmerio.vls.ljubljana.R

/**
 * No subscription dialog.
 */
class NoSubscriptionDialog(
    context: Context,
    private val userEvent: UserEvent
) : VLSDialog(context) {

    private val binding = DialogNoSubscriptionBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        setCancelable(false)

        setupMessage()
    }

    private fun setupMessage() {
        val product = context.getString(R.string.product_name)
        val parkProduct = context.getString(R.string.park_product_name)
        // Only OPEN_PARK gets the park wording with the park product name. Any other event gets
        // the bicycle wording with the product name.
        setMessage(
            if (userEvent == UserEvent.OPEN_PARK)
                context.getString(R.string.you_need_subscription_to_open_park, parkProduct)
            else
                context.getString(R.string.you_need_subscription_to_get_bicycle, product)
        )

        binding.okButton.setOnClickListener { onOkClick(it) }
    }

    /**
     * Same close path as the other dialogs: record OK first, then dismiss.
     */
    private fun onOkClick(@Suppress("UNUSED_PARAMETER") view: View) {
        setResult(Action.OK)
        dismiss()
    }

}
