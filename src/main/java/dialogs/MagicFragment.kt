/*
 * A frameless dialog fragment with a transparent window background, configured from
 * MagicFragmentOptions once its view exists, that can count down and dismiss itself when the count
 * ends. onCreateView creates the binding. bindOptions then fills each view, shows or hides it, and
 * starts a CountDown timer. onDestroyView cancels the timer and releases the binding. On
 * dismissal, the flag stored from the last bound options is passed to the optional callback.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.setVisibility
import com.telmerio.vls.VLSApplication
import com.telmerio.vls.databinding.FragmentMagicBinding
import com.telmerio.vls.ljubljana.R

/**
 * A [DialogFragment] that shows an image with custom views and delays either call back on the parent activity or dismiss the dialog.
 *
 */
class MagicFragment(private val onDismissCallback: ((Boolean) -> Unit)? = null) : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window, so bindOptions must be called after the view is created.
     */
    private var binding: FragmentMagicBinding? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Copied from the options in bindOptions and reported to onDismissCallback; stays false until
     * options are bound.
     */
    private var dismissFinishActivity = false

    init {
        isCancelable = false
    }

    companion object

    fun requireBinding(): FragmentMagicBinding = binding!!

    fun bindOptions(options: MagicFragmentOptions) = requireBinding().let { binding ->
        binding.mainLayout.setBackgroundResource(options.color)
        binding.headerLayout.text = options.headerText
        // A null header icon becomes 0, which clears the start drawable.
        binding.headerLayout.setCompoundDrawablesWithIntrinsicBounds(options.headerIcon ?: 0, 0, 0, 0)
        binding.headerLayout.setVisibility(options.headerText != null, useInvisible = false)
        binding.titleTextView.text = options.title
        binding.titleTextView.setVisibility(options.title != null)
        binding.progressBar.setVisibility(options.isProgressEnabled, useInvisible = false)
        binding.messageTextView.text = options.message
        binding.messageTextView.setVisibility(options.message != null)
        // The listener and layout are set before the visibility call, so they are already in place
        // if showing the stub inflates it.
        options.onCustomViewInflateLister?.let { listener -> binding.customView.setOnInflateListener(listener) }
        binding.customView.setLayoutResource(options.customView ?: R.layout.empty)
        binding.customView.setVisibility(options.customView != null)
        binding.imageView.setImageResource(options.icon)
        // An icon of 0, the builder's default, hides the image.
        binding.imageView.setVisibility(options.icon != 0)
        binding.skipButton.setVisibility(options.isSkipEnabled)
        binding.skipButton.setOnClickListener { onSkipClicked(it) }

        dismissFinishActivity = options.isDismissFinishActivity

        // Cancels any timer left from an earlier bind, so two countdowns never drive the same text
        // at once.
        countDownTimer?.cancel()
        options.countDown?.let { countDown ->
            val countDownShowed = options.countDownShowed ?: countDown
            countDownTimer = CountDown(countDown, countDownShowed).also(CountDown::start)
        }

        // Visibility follows countDownShowed, not countDown, so a countdown set with a null
        // displayed start still runs and dismisses but is not shown.
        binding.countDownLayout.setVisibility(options.countDownShowed != null, useInvisible = false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog -> dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_LifeStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMagicBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Stops the timer before the binding is cleared, because the timer's callbacks write
        // through requireBinding.
        countDownTimer?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for a skip, for the end of the timer or for any other dismissal, passing the flag
        // from the last bound options.
        onDismissCallback?.invoke(dismissFinishActivity)
    }

    override fun onResume() {
        super.onResume()
        VLSApplication.app.attachment = this
    }

    private fun onSkipClicked(view: View) = dismiss()

    /**
     * Runs for the given number of whole seconds with one-second ticks, displaying startCount
     * minus the seconds elapsed.
     */
    inner class CountDown(private val seconds: Int, private val startCount: Int) : CountDownTimer(seconds * 1_000L, 1_000L) {
        init {
            // Shows the starting number at once, before the first tick arrives.
            setCountText(startCount)
        }

        private fun setCountText(count: Int) {
            requireBinding().countDownTextView.text = count.toString()
        }

        override fun onFinish() {
            countDownTimer = null
            // The final value is startCount - seconds, e.g. 10 - 5 = 5; dismissAllowingStateLoss
            // avoids the state-loss exception if the timer ends after the fragment's state was
            // saved.
            setCountText(startCount - seconds)
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the remaining time; with seconds 5, startCount 10 and 4300
            // ms left, realCount is 4 and the text shows 10 - (5 - 4) = 9.
            val realCount = (millisUntilFinished / 1_000L).toInt()
            setCountText(startCount - (seconds - realCount))
        }
    }
}
