/*
 * Dialog offering to download the app named by R.string.synetor. On creation it sets the button
 * labels, title and message, then wires the binding's positionButton to open the store listing. If
 * opening the listing succeeds the dialog closes. If it fails, a generic error dialog appears and
 * this dialog stays open.
 */
package synetor

import android.os.Bundle
import android.view.View

import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.ljubljana.R

class DownloadSynetorDialog : BaseDialogFragment() {

    private fun onDownloadClick(view: View) {
        // openStoreListing returns true if either the app-store URL or the web URL started an
        // activity.
        if (!SynetorAppLauncher.openStoreListing(requireContext())) {
            AndroidUtils.showTitledDialog(
                requireContext(),
                getString(R.string.connect_account_fail_title),
                getString(R.string.accounts_exception_generic)
            )
        } else {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNegativeButton(R.string.permission_dialog_no)
        setPositiveButton(R.string.permission_dialog_yes)

        val name = getString(R.string.synetor)
        setTitleText(getString(R.string.release_cargo, name))
        setMessage(getString(R.string.release_cargo_download, name))

        // This runs after super.onViewCreated, and setOnClickListener replaces any listener
        // already on the button.
        getBinding().positionButton.setOnClickListener { onDownloadClick(it) }
    }

    companion object
}
