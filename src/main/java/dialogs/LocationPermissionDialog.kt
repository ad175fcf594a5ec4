/*
 * A non-cancellable dialog explains why the app needs location permission and lets the user open
 * this app's system settings page. Construction inflates the layout, sets it as the content and
 * wires both buttons. Each button stores an Action result with setResult and dismisses the dialog.
 * The settings button then builds an application-details settings intent for this package and
 * passes it to FileSaver.launchChooser.
 */
package dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.databinding.DialogLocationPermissionBinding
import com.telmerio.vls.ljubljana.R
import app.util2.FileSaver

class LocationPermissionDialog(context: Context) : VLSDialog(context) {
    private val binding = DialogLocationPermissionBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Back press and outside touches cannot close it, so a result is set only through one of
        // the two buttons.
        setCancelable(false)
        setupViews()
    }

    private fun setupViews() {
        val appName = context.getString(R.string.app_name)
        binding.messageTextView.text = context.getString(R.string.permission_location_dialog_message, appName)
        binding.settingsButton.setOnClickListener { onSettingsClicked(it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        setResult(Action.CANCEL)
        dismiss()
    }

    private fun onSettingsClicked(view: View) {
        setResult(Action.OK)
        dismiss()
        openAppSettings(context)
    }

    private fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package: URI scheme selects this app's own details page rather than the general
            // settings list.
            data = Uri.parse("package:${context.packageName}")
        }
        FileSaver.launchChooser(context, intent)
    }

}
