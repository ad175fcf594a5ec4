/*
 * Dialog asking the user to confirm opening a bike, identified by the "SYNETOR_ID" argument, in
 * the other app. On confirm it tries the deep link. If the link fails, a generic error dialog
 * appears and this dialog stays open. Otherwise the check box state is saved as the
 * don't-ask-again preference and the dialog closes.
 */
package synetor

import android.os.Bundle
import android.view.View

import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.app.base.BaseDialogFragment
import com.telmerio.vls.ljubljana.R

class ReleaseCargoDialog : BaseDialogFragment() {

    private fun onConfirmClick(id: String?, view: View?) {
        // The launch is attempted only for a non-empty id. A null or empty id goes straight to the
        // else branch, which saves the preference and closes the dialog without opening anything.
        if (!id.isNullOrEmpty() && !SynetorAppLauncher.openBikeInApp(requireContext(), id)) {
            AndroidUtils.showTitledDialog(
                requireContext(),
                getString(R.string.connect_account_fail_title),
                getString(R.string.accounts_exception_generic)
            )
        } else {
            // The choice is recorded only on this path, so a failed launch leaves the stored
            // preference unchanged.
            SynetorAppLauncher.setDontAskAgain(getBinding().doNotAskAgainCheckBox.isChecked)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val name = getString(R.string.synetor)
        setTitleText(getString(R.string.release_cargo, name))

        // The check box enabled here is read back through doNotAskAgainCheckBox in onConfirmClick.
        setDoNotAskAgain(true)
        setPositiveButton(R.string.permission_dialog_yes)
        setNegativeButton(R.string.permission_dialog_no)
        setMessage(getString(R.string.release_cargo_exit, requireContext().getString(R.string.product_name)))

        // The id is read once when the view is created and captured by the click lambda.
        val id = arguments?.getString("SYNETOR_ID")
        getBinding().positionButton.setOnClickListener { onConfirmClick(id, it) }
    }

    companion object
}
