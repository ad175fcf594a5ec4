/*
 * Asks the user to confirm turning off automatic renewal. It shows the date the current period
 * stays valid until and, if requested, a message about reactivating. The views are set up in the
 * init block. Each button records an Action through setResult and then dismisses, so CANCEL and OK
 * are the only results this dialog produces.
 */
package app.dialogs

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod
import com.telmerio.vls.databinding.DialogDeactivateSubscriptionAutomaticBinding
import com.telmerio.vls.ljubljana.R
import app.format.Formatting

/**
 * Displays a dialog when the user deactivates the automatic renewal of their subscription.
 */
class DeactivateAutomaticSubscriptionDialog(
    context: Context,
    private val period: SubscriptionPeriod,
    private val showReactivateText: Boolean = true
) : VLSDialog(context) {

    private val binding = DialogDeactivateSubscriptionAutomaticBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {
        // Status label
        val endDate: String = Formatting.Display.formatDate(period.validityEnd, "dd/MM/yyyy")
        // The label resource is parsed as HTML in compact mode, with validityEnd formatted as
        // day/month/year and inserted as its argument.
        binding.labelTextView.text = HtmlCompat.fromHtml(
            context.getString(R.string.renewal_dialog_label, endDate),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // Renewal message
        binding.messageTextView.text = HtmlCompat.fromHtml(
            context.getString(R.string.renewal_dialog_message),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // GONE rather than INVISIBLE, so a hidden message takes up no space in the layout.
        binding.messageTextView.visibility = if (showReactivateText) View.VISIBLE else View.GONE

        // Buttons
        binding.cancelButton.setOnClickListener(this::onCancelClick)
        binding.okButton.setOnClickListener(this::onOkClick)
    }

    private fun onCancelClick(view: View) {
        // The result is set before dismiss, so it is already recorded when the dialog closes.
        setResult(Action.CANCEL)
        dismiss()
    }

    private fun onOkClick(view: View) {
        setResult(Action.OK)
        dismiss()
    }

}
