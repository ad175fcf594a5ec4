/*
 * Shows a dialog with a single force-unlock button that the user cannot cancel. A click on the
 * button sets a SELECT result whose "OPERATION" extra is Operation.FORCE_UNLOCK, then dismisses
 * the dialog.
 */
package com.telmerio.vls.app.map.dialog

import android.content.Context
import android.content.Intent
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.databinding.DialogSelfCareTripBinding
import com.telmerio.vls.ljubljana.R

class TripSelfCareDialog(context: Context) : VLSDialog(context) {

    companion object {}

    enum class Operation {
        FORCE_UNLOCK
    }

    private val binding = DialogSelfCareTripBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Back presses and touches outside the dialog do not close it, so the user must press the
        // button.
        setCancelable(false)
        setTitle(R.string.dialog_self_care_trip_title)
        binding.bindListeners()
    }

    private fun DialogSelfCareTripBinding.bindListeners() {
        forceUnlockButton.setOnClickListener { onForceUnlockClick() }
    }

    private fun onForceUnlockClick() {
        // The enum goes into the Intent as a Serializable extra, and readers look it up under the
        // "OPERATION" key.
        setResult(Action.SELECT, Intent().putExtra("OPERATION", Operation.FORCE_UNLOCK))
        dismiss()
    }
}
