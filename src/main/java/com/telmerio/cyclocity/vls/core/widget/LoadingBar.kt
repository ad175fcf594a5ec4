/*
 * A FrameLayout that is either gone, shows a progress indicator, or shows an error message, and
 * swaps visibility with a sibling view named by its attachedView attribute. Calls to showException
 * and showError(true) pass through showErrorMessage, which resolves the string, and end in
 * displayError; hide and showError(false) bring the sibling back. The sibling's id is read once in
 * the constructor.
 */
package com.telmerio.cyclocity.vls.core.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.telmerio.cyclocity.vls.core.databinding.LoadingBarBinding
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.ljubljana.R.string as AppStrings
import com.telmerio.vls.ljubljana.R.styleable as StyleableIds

class LoadingBar : FrameLayout {
    private val binding: LoadingBarBinding
    private val attachedViewId: Int

    private fun setAttachedViewVisibility(visibility: Int) {
        if (attachedViewId != View.NO_ID) {
            (parent as? ViewGroup)?.let { viewGroup ->
                val view: View = viewGroup.findViewById<View>(attachedViewId)!!
                view.visibility = visibility
            }
        }
    }

    fun showException(throwable: Throwable? = null) =
        showErrorMessage(throwable, 0)

    fun showErrorMessage(throwable: Throwable?, @StringRes message: Int, vararg messageArgs: Any?) {
        displayError(
            throwable,
            when {
                // A resource id of 0 means no message was chosen, as with showException, so the
                // generic message is used.
                message == 0 -> context.getString(AppStrings.genericErrorMessage)
                // With no arguments the plain string is fetched, so no format arguments are
                // applied.
                messageArgs.isEmpty() -> context.getString(message)
                else -> context.getString(message, *messageArgs)
            },
        )
    }

    fun displayError(throwable: Throwable?, message: String?) {
        throwable?.printStackTrace()
        visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the sibling's layout space, so the surrounding layout
        // does not shift.
        setAttachedViewVisibility(View.INVISIBLE)
        binding.pbLoading.visibility = View.GONE
        binding.tvLoadingError.let { messageTextView ->
            if (message == null) {
                messageTextView.setText(AppStrings.genericErrorMessage)
            } else {
                messageTextView.text = message
            }
            messageTextView.visibility = View.VISIBLE
            // Only errors with a throwable make the message tappable to show its details.
            if (throwable != null) {
                messageTextView.setOnClickListener { _ ->
                    AndroidUtils.displayException(messageTextView.context, throwable)
                }
            } else {
                messageTextView.setOnClickListener(null)
                // Clearing the listener does not reset clickability, which setOnClickListener
                // turned on, so it is turned off here.
                messageTextView.isClickable = false
            }
        }
    }

    /**
     * With the default show = false, showError() with no arguments hides the bar.
     */
    fun showError(show: Boolean = false, @StringRes message: Int = AppStrings.loadingErrorMessage, vararg messageArgs: Any?) {
        if (show) {
            showErrorMessage(null, message, *messageArgs)
        } else {
            visibility = View.GONE
            setAttachedViewVisibility(View.VISIBLE)
        }
    }

    /** Hides the bar and brings the attached view back. */
    fun hide() = showError(false)

    fun showProgress() {
        setAttachedViewVisibility(View.INVISIBLE)
        visibility = View.VISIBLE
        binding.pbLoading.visibility = View.VISIBLE
        binding.tvLoadingError.visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = LoadingBarBinding.inflate(LayoutInflater.from(context), this)
        val theme: Resources.Theme = context.getTheme()
        val a = theme.obtainStyledAttributes(attrs, StyleableIds.loadingBar, defStyle, 0)
        attachedViewId = a.getResourceId(StyleableIds.loadingBar_attachedView, View.NO_ID)
        a.recycle()
        // Starts gone until showProgress or an error call makes it visible.
        visibility = View.GONE
    }
}
