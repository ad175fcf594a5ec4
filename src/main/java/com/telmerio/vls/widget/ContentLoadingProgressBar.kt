package com.telmerio.vls.widget

import android.content.Context
import android.widget.ProgressBar
import android.util.AttributeSet

class ContentLoadingProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0) {

    /**
     * -1 means not currently shown. hide() treats it as "hide at once".
     */
    private var startTime: Long =
        -1

    private var hidePending = false
    private var showPending = false
    private var hideRequested = false

    private fun applyHide() {
        hidePending = false
        startTime = -1
        isEnabled = false
    }

    private fun applyShow() {
        showPending = false
        // A hide that arrives before the delayed show runs cancels that show.
        if (!hideRequested) {
            startTime = System.currentTimeMillis()
            isEnabled = true
        }
    }

    private val hideRunnable = Runnable {
        applyHide()
    }

    private val showRunnable = Runnable {
        applyShow()
    }

    @Synchronized
    fun show() {
        // Starts a fresh cycle and drops any pending hide, so the bar shows after MIN_SHOW_TIME
        // regardless of earlier state.
        startTime = -1
        hideRequested = false
        removeCallbacks(hideRunnable)
        hidePending = false
        if (!showPending) {
            postDelayed(
                showRunnable, MIN_SHOW_TIME.toLong()
            )
            showPending = true
        }
    }

    @Synchronized
    fun hide() {
        hideRequested = true
        removeCallbacks(showRunnable)
        showPending = false
        // For example, shown 200 ms ago gives diff 200, so the hide is posted 300 ms later.
        val diff = System.currentTimeMillis() - startTime
        if (diff >= MIN_SHOW_TIME || startTime == -1L) {
            // The progress spinner has been shown long enough
            // OR was not shown yet. If it wasn't shown yet,
            // it will just never be shown.
            isEnabled = false
        } else {
            // The progress spinner is shown, but not long enough,
            // so put a delayed message in to hide it when its been
            // shown long enough.
            if (!hidePending) {
                postDelayed(
                    hideRunnable, MIN_SHOW_TIME - diff
                )
                hidePending = true
            }
        }
    }

    companion object {
        const val MIN_SHOW_TIME = 500
    }
}
