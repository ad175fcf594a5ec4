/*
 * Asks the user to consent to trip trace recording and stores the answer in the tracking
 * preferences. Accept stores true, while decline or cancelling the dialog stores false. Every path
 * goes through recordConsent, which also marks the dialog as seen and dismisses it.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.telmerio.cyclocity.vls.core.app.VLSDialog
import com.telmerio.vls.databinding.DialogGpsTrackingBinding
import com.telmerio.vls.ljubljana.R
import app.util2.AppSettingsKeys

class TripTraceConsentDialog(context: Context) : VLSDialog(context) {
    private val binding = DialogGpsTrackingBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.titleTextView.text = context.getString(R.string.trip_trace_consent)
        binding.messageTextView.text = context.getString(R.string.trip_trace_consent_submessage)
        binding.acceptButton.setOnClickListener { onAcceptClicked(it) }
        binding.declineButton.setOnClickListener { onDeclineClicked(it) }
        // Cancelling, by back press for instance, counts as a refusal, so the question is never
        // left unanswered.
        setOnCancelListener { onCancelled(it) }
    }

    private fun recordConsent(consent: Boolean) {
        AppSettingsKeys.TrackingPrefs.setTrackingDialogSeen(true)
        AppSettingsKeys.TrackingPrefs.setTrackingEnabled(consent)
        dismiss()
    }

    private fun onCancelled(dialog: DialogInterface) = recordConsent(false)

    private fun onDeclineClicked(view: View) = recordConsent(false)

    private fun onAcceptClicked(view: View) = recordConsent(true)
}
