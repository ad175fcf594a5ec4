/*
 * Shows a full-screen, non-cancellable notice that a bike is free, then dismisses itself after a
 * ten-second countdown and opens the map. A caller invokes showBikeStatus once the view exists. It
 * fills the texts and starts an inner CountDownTimer that writes into the same binding; the timer
 * is kept in the timer field, cleared on finish and cancelled in onDestroy. The binding is valid
 * only between onCreateView and onDestroyView, and onResume registers the fragment as the
 * application's attachment.
 */
package app.booking

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.bundle.Navigator
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.databinding.DialogFreeBikeProgressBinding
import com.telmerio.vls.ljubljana.R

class FreeBikeProgressDialog : DialogFragment() {

    private var binding: DialogFreeBikeProgressBinding? = null
    private var timer: CountDownTimer? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, so showBikeStatus and the timer
     * callbacks depend on the view being alive.
     */
    private fun requireBinding(): DialogFreeBikeProgressBinding {
        return binding!!
    }

    init {
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    @SuppressLint("StringFormatMatches")
    fun showBikeStatus(bike: Bike) {
        val productName = getString(R.string.product_name)

        // Without a stand number, the heading is hidden and the overflow message is used;
        // otherwise the heading names the stand.
        if (bike.standNumber == null) {
            requireBinding().messageTextView.setVisibility(false)
            requireBinding().descriptionTextView.text = getString(R.string.bike_overflow_is_free_message, productName)
        } else {
            requireBinding().messageTextView.text = getString(R.string.bike_is_free, productName, bike.standNumber)
            requireBinding().messageTextView.setVisibility(true)
            requireBinding().descriptionTextView.text = getString(R.string.bike_is_free_message)
        }

        requireBinding().messageImageView.setVisibility(false)
        // Runs for 10 s but counts down from 60, so the display goes 60, 59, … and stops at 50
        // when the dialog closes.
        timer = BikeCountdownTimer(10000, 60000)
        timer?.start()
    }

    // Shows the seconds left of totalMillis and closes the dialog once millisInFuture has elapsed.
    inner class BikeCountdownTimer(private val millisInFuture: Long, private val totalMillis: Long) :
        CountDownTimer(millisInFuture, 1000) {

        init {
            // Shows the full total, e.g. 60, before the first tick arrives.
            requireBinding().countdownTextView.text = (totalMillis / 1000).toString()
            requireBinding().countdownLayout.visibility = View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Elapsed time, e.g. with 7000 ms left: elapsed = 3000, remaining = 57000, display 57.
            val elapsedMillis = millisInFuture - millisUntilFinished
            val remainingMillis = totalMillis - elapsedMillis
            // Integer division truncates, so 57400 ms remaining shows 57.
            requireBinding().countdownTextView.text = (remainingMillis / 1000).toInt().toString()
        }

        override fun onFinish() {
            timer = null
            // This final value is fixed: 60000 − 10000 gives 50 s, whatever the last tick showed.
            val remainingMillis = totalMillis - millisInFuture
            requireBinding().countdownTextView.text = (remainingMillis / 1000).toInt().toString()
            dismissAllowingStateLoss()

            // The fragment may already be detached after dismissal, and in that case navigation is
            // skipped.
            val context = context ?: return
            Navigator.navigateTo(context, R.id.nav_map, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val styleTheme = R.style.AppTheme_LifeStyle
        setStyle(DialogFragment.STYLE_NO_FRAME, styleTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFreeBikeProgressBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        VLSApplication.app.attachment = this
    }

    companion object
}
