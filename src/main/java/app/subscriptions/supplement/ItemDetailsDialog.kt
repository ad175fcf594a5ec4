/*
 * Non-cancelable dialog that shows an offer item's label and description, inflated and bound once
 * at construction. The link button is made visible only when the item has a non-empty external
 * link. Tapping the button parses that link and hands it to FileSaver.openUri.
 */
package app.subscriptions.supplement

import android.content.Context
import android.net.Uri
import android.view.View
import app.offer.model.Item as Item2
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.databinding.DialogItemDetailsBinding
import com.telmerio.vls.ljubljana.R
import app.util2.FileSaver

class ItemDetailsDialog(
        context: Context,
        private val item: Item2
) : VLSDialog(context) {

    private val binding = DialogItemDetailsBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        // The back press does not dismiss the dialog, and neither does a touch outside it.
        setCancelable(false)

        bindViews()
    }

    private fun bindViews() {

        binding.labelText.text = item.label
        binding.descriptionText.text = item.description

        // A null or empty link leaves the button with the visibility the layout defines.
        if (!item.externalLink.isNullOrEmpty()) {

            binding.linkButton.apply {

                visibility = View.VISIBLE

                setOnClickListener(this@ItemDetailsDialog::openUrl)
            }
        }
    }

    private fun openUrl(anchor: View) {

        // Checks for null again because the property is read at click time.
        item.externalLink?.let { uri ->

            FileSaver.openUri(context, Uri.parse(uri))
        }
    }
}
