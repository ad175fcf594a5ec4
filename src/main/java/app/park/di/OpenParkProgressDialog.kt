/*
 * Full-screen, transparent, non-cancelable dialog that shows progress while a park is being
 * opened, then a confirmation state. showProgress and showOpenedState each rewrite the message,
 * swap which of the progress and OK views are visible, and show the dialog only if it is not
 * already up, so they can be called repeatedly to switch states. Tapping OK closes the dialog and
 * ends the host activity with RESULT_OK and a show-my-location flag in the result intent.
 */
package app.park.di

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import app.bundle.putShowMyLocation
import app.ui.binding.setVisibility
import com.telmerio.vls.databinding.OpenParkProgressLayoutBinding
import com.telmerio.vls.ljubljana.R

class OpenParkProgressDialog(activity: Activity) : Dialog(activity) {

    private var binding = OpenParkProgressLayoutBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and outside taps do not dismiss it, so the dialog stays until code
        // dismisses it or OK is tapped.
        setCancelable(false)

        binding.openParkOkButton.setOnClickListener {
            dismiss()
            val intent = Intent()
            intent.putShowMyLocation(true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    fun showProgress() {
        val name = context.getString(R.string.park_product_name)
        binding.openParkMessageText.text = context.getString(R.string.open_park_progress_message, name)

        binding.openParkProgressBar.setVisibility(true)
        binding.openParkProgressImage.setVisibility(true)
        binding.openParkOkButton.setVisibility(false)
        binding.openParkOkImage.setVisibility(false)

        // The guard keeps a repeat call from calling show() again on a visible dialog; the views
        // above are still updated.
        if (!isShowing) {
            show()
        }
    }

    fun showOpenedState() {
        val name = context.getString(R.string.park_product_name)
        binding.openParkMessageText.text = context.getString(R.string.park_is_open_message, name)

        binding.openParkProgressBar.setVisibility(false)
        binding.openParkProgressImage.setVisibility(false)
        binding.openParkOkButton.setVisibility(true)
        binding.openParkOkImage.setVisibility(true)

        if (!isShowing) {
            show()
        }
    }
}
