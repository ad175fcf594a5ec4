/*
 * Groups Android helpers for decoding bitmaps, building progress and message dialogs, showing and
 * hiding the soft keyboard, reading screen size and connectivity, and switching on debugging aids.
 * Errors go from displayException through a nullable handler that defaults to showErrorDialog.
 * That turns the throwable into a message and hands it to showDialog. showDialog and
 * showTitledDialog build a VLSDialog with one positive button and show it only when a message is
 * present.
 */
package com.telmerio.cyclocity.vls.core.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.StrictMode
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.telmerio.cyclocity.vls.core.app.VLSDialog

import com.telmerio.vls.ljubljana.R.string as AppStrings

import ui.extensions.getErrorMessage

object AndroidUtils {


    /**
     * Handler behind displayException; while it is null, reported errors are dropped. By default
     * it shows the error dialog with no follow-up action.
     */
    private var displayExceptionFactory: ((Context, Throwable) -> Unit)? =
            { context, throwable -> showErrorDialog(context = context, re = throwable) }


    /**
     * Base64.DEFAULT decoding throws IllegalArgumentException on malformed text, while readable
     * Base64 that is not an image gives null from decodeBitmap.
     */
    fun decodeBase64Bitmap(data: String): Bitmap? {
        val decode = Base64.decode(data, Base64.DEFAULT)
        return decodeBitmap(decode)
    }


    /**
     * BitmapFactory returns null when the bytes are not an image format it can read, such as an
     * empty array.
     */
    fun decodeBitmap(bytes: ByteArray): Bitmap? {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }


    @Suppress("deprecation")
    fun createProgressDialogFromResource(context: Context, @StringRes messageId: Int): ProgressDialog {
        return createProgressDialog(context, context.getString(messageId))
    }


    /**
     * Returns the dialog unshown, and neither back presses nor outside touches cancel it, so the
     * caller must dismiss it.
     */
    @Suppress("deprecation")
    fun createProgressDialog(context: Context, message: String): ProgressDialog {
        return ProgressDialog(context).also {
            it.setMessage(message)
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }


    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * True when the app is built as debuggable, read from the FLAG_DEBUGGABLE bit of its
     * application info.
     */
    private fun isDebuggable(context: Context): Boolean {
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    fun displayException(context: Context, throwable: Throwable) {
        displayExceptionFactory?.invoke(context, throwable)
    }


    /**
     * The WebView switch is static and applies to the whole process, so it is only enabled on
     * debuggable builds and is never turned off here.
     */
    fun enableWebViewDebugging(context: Context) {

        if (isDebuggable(context)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * Get the screen size of the device.
     *
     * @param context context
     * @return screen size in pixels
     */
    fun getScreenBounds(context: Context): Rect {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the current window's bounds are used; older releases fall back to the
        // default display's metrics, with the origin at 0,0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds
        } else {
            val outMetrics = DisplayMetrics()
            @Suppress("deprecation")
            wm.defaultDisplay.getMetrics(outMetrics)
            Rect(0, 0, outMetrics.widthPixels, outMetrics.heightPixels)
        }
    }

    /**
     * Check if the device is connected to a network.
     *
     * @param context context
     * @return true if the device is connected to a network, false otherwise
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view takes focus first so the input method has a target to attach to.
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Permits every operation, such as disk or network access, but only for the calling thread's
     * policy.
     */
    fun disableStrictMode() {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
    }

    /**
     * Centers the span of the attached children. With the first child's left edge at 0, the last
     * child's right edge at 1000, a list 400 px wide and a current offset of 100, need is 300 and
     * the list smooth-scrolls by 200.
     */
    private fun scrollToCenter(recyclerView: RecyclerView) {
        // A list with no child laid out (e.g. in a step not shown yet) has nothing to center.
        val first = recyclerView.getChildAt(0) ?: return
        val last = recyclerView.getChildAt(recyclerView.childCount - 1)
        val firstPos = first.left
        val lastPos = last.right
        val totalWidth = lastPos - firstPos
        val viewWidth = recyclerView.right - recyclerView.left
        val scroll = recyclerView.computeHorizontalScrollOffset()
        val need = (totalWidth - viewWidth) / 2
        recyclerView.smoothScrollBy(need - scroll, 0)
    }

    /**
     * Posting defers the measurement until after the pending layout pass; the returned value says
     * whether the runnable was queued.
     */
    fun centerRecyclerView(recyclerView: RecyclerView): Boolean {
        return recyclerView.post { scrollToCenter(recyclerView) }
    }


    fun showDialogFromResource(context: Context, @StringRes messageId: Int = 0, action: (() -> Any)? = null): VLSDialog {
        val message = context.getString(messageId)
        return showDialog(context, message, action)
    }

    /**
     * The result listener ignores both arguments, so the action runs for any result the dialog
     * reports. With a null message the dialog is built and returned but never shown.
     */
    fun showTitledDialog(context: Context, title: CharSequence?, message: CharSequence?, action: (() -> Any)? = null): VLSDialog {
        val d = VLSDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(AppStrings.positiveButton)
            .setResultListener { _, _ ->
                action?.invoke()
            }.dialog

        message?.let {
            d.show()
        }

        return d
    }

    /**
     * Works like showTitledDialog, but with the app's fixed dialog title.
     */
    fun showDialog(context: Context, message: CharSequence?, action: (() -> Any)? = null): VLSDialog {
        val d = VLSDialog.Builder(context)
            .setTitle(AppStrings.dialogTitle)
            .setMessage(message)
            .setPositiveButton(AppStrings.positiveButton)
            .setResultListener { _, _ ->
                action?.invoke()
            }.dialog

        message?.let {
            d.show()
        }

        return d
    }

    /**
     * Logs the stack trace, then shows the throwable's own message, falling back to the generic
     * error string when getErrorMessage returns null.
     */
    fun showErrorDialog(context: Context, re: Throwable, action: (() -> Any)? = null): VLSDialog {
        re.printStackTrace()
        val message = re.getErrorMessage(context) ?: context.getString(AppStrings.genericError)
        return showDialog(context, message, action)
    }

}
