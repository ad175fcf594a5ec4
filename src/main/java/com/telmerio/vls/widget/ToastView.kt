/*
 * Dismissible message banner: show makes it visible with the text and schedules a delayed hide on
 * the main looper, while a tap on the banner or on its close button hides it at once.
 */
package com.telmerio.vls.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telmerio.vls.databinding.ToastBinding

class ToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val handler = Handler(Looper.getMainLooper())

    private val binding = ToastBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener(this::onRootClick)
        binding.closeButton.setOnClickListener(this::onCloseClick)
    }

    private fun onRootClick(view: View) {
        hideAfter()
    }

    private fun onCloseClick(view: View) {
        hideAfter()
    }

    fun hideAfter(delay: Long = 0) {
        if (delay > 0) {
            handler.postDelayed(this::hideView, delay)
        } else {
            visibility = View.GONE
        }
    }

    private fun hideView() {
        visibility = View.GONE
    }

    fun show(
        message: String,
        delay: Long = 10000
    ) {
        // Dropping every pending callback cancels the timer from an earlier show, so that timer
        // cannot hide this newer message early.
        handler.removeCallbacksAndMessages(null)
        visibility = View.VISIBLE
        binding.messageText.text = message

        // A delay of zero or less keeps the banner visible until it is tapped.
        if (delay > 0) {
            hideAfter(delay)
        }
    }

    companion object
}
