/*
 * Builds a dialog inside one container layout that holds a title, a message, custom content,
 * positive and negative buttons, a close control and a "do not ask again" checkbox. Most sections
 * start hidden, and each setter shows the part it fills. A button click records an Action and an
 * optional Intent, then dismisses the dialog. The dismiss listener passes that pair to the result
 * listener and disposes the shared subscriptions. Builder forwards each setter to one dialog, and
 * create() shows it.
 */
package com.telmerio.cyclocity.vls.core.app

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import com.telmerio.cyclocity.vls.core.databinding.DialogContainerBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.telmerio.vls.ljubljana.R.style as Styles
import app.ui.binding.setVisibility

open class VLSDialog(context: Context) : Dialog(context, Styles.Theme_AlertDialog_VLS) {

    private val binding = DialogContainerBinding.inflate(layoutInflater)
    private val root = binding.root

    private var resultListener: ((Action, Intent?) -> Unit)? = null

    // Delivered to the result listener once the dialog is dismissed.
    private var result: Intent? = null
    /**
     * Defaults to CLOSE, so a dismissal with no button press, such as back or a touch outside,
     * reports CLOSE with a null Intent unless setResult was called first.
     */
    private var resultAction: Action = Action.CLOSE

    /**
     * Disposed when the dialog is dismissed; an RxJava CompositeDisposable that is already
     * disposed also disposes anything added to it later.
     */
    protected val disposables: CompositeDisposable = CompositeDisposable()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setGravity(Gravity.CENTER)
        // Goes to super because this class's own setContentView overrides put views inside the
        // content area instead of replacing the container.
        super.setContentView(root)

        binding.dialogTitle.setVisibility(View.GONE)
        binding.dialogContent.setVisibility(View.GONE)
        binding.dialogMessage.setVisibility(View.GONE)
        binding.dialogActions.setVisibility(View.GONE)
        binding.dialogPositive.setVisibility(View.GONE)
        binding.dialogNegative.setVisibility(View.GONE)

        binding.dialogClose.setOnClickListener { onCloseClick(it) }

        // Dialog keeps only one dismiss listener, so a later setOnDismissListener call would
        // replace this one and stop the result delivery and disposal.
        setOnDismissListener {
            resultListener?.invoke(resultAction, result)
            disposables.dispose()
        }
    }

    /**
     * Inflates with no parent and then takes the single-view path, which gives full width and
     * wrapped height.
     */
    final override fun setContentView(layoutResID: Int) {
        val view = View.inflate(context, layoutResID, null)
        setContentView(view!!)
    }

    override fun setTitle(resourceId: Int) {
        setTitle(context.getText(resourceId))
    }

    override fun setTitle(title: CharSequence?) {
        binding.dialogTitle.setText(title)
        binding.dialogTitle.setVisibility(View.VISIBLE)
    }

    final override fun setContentView(view: View) {
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Adds the view rather than replacing earlier ones, so two calls stack both views in the
     * content area; it also hides the message section.
     */
    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        binding.dialogContent.addView(view, params)
        binding.dialogMessage.setVisibility(View.GONE)
        binding.dialogContent.setVisibility(View.VISIBLE)
    }

    private fun onCloseClick(view: View) {
        setResult(Action.CLOSE)
        dismiss()
    }

    fun setDoNotAskAgainVisible(visible: Boolean) {
        binding.doNotAskAgainCheckBox.setVisibility(visible)
    }

    fun setMessage(resId: Int) {
        setMessage(context.getText(resId))
    }

    /**
     * Calling this after setContentView shows the message again next to the custom content.
     */
    fun setMessage(message: CharSequence?) {
        binding.dialogMessageText.text = message
        binding.dialogMessage.visibility = View.VISIBLE
    }

    fun setNegativeButton(resId: Int) {
        binding.dialogNegative.setText(resId)
        binding.dialogNegative.setOnClickListener { onNegativeClick(it) }
        binding.dialogNegative.visibility = View.VISIBLE
        binding.dialogActions.visibility = View.VISIBLE
    }

    fun setResultListener(listener: ((Action, Intent?) -> Unit)?) {
        resultListener = listener
    }

    fun setPositiveButton(resId: Int) {
        binding.dialogPositive.setText(resId)
        binding.dialogPositive.setOnClickListener { onPositiveClick(it) }
        binding.dialogPositive.visibility = View.VISIBLE
        binding.dialogActions.visibility = View.VISIBLE
    }

    /**
     * The checkbox is read at click time and sent as a boolean extra under "DO_NOT_ASK_KEY",
     * whether or not the checkbox was made visible.
     */
    private fun onNegativeClick(view: View) {
        val data = Intent().apply {
            putExtra("DO_NOT_ASK_KEY", binding.doNotAskAgainCheckBox.isChecked)
        }
        setResult(Action.CANCEL, data)
        dismiss()
    }

    private fun onPositiveClick(view: View) {
        val data = Intent().apply {
            putExtra("DO_NOT_ASK_KEY", binding.doNotAskAgainCheckBox.isChecked)
        }
        setResult(Action.OK, data)
        dismiss()
    }

    /**
     * Public so that callers and subclasses can choose the outcome before dismissing; the last
     * call before dismiss is the one reported.
     */
    fun setResult(action: Action, result: Intent? = null) {
        this.resultAction = action
        this.result = result
    }

    companion object

    class Builder(context: Context) {
        /**
         * Exposed so that callers can reach the dialog before create() shows it.
         */
        val dialog: VLSDialog = VLSDialog(context)

        init {
            // Touching outside dismisses the dialog, which reports CLOSE unless a result was set
            // first.
            dialog.setCanceledOnTouchOutside(true)
        }

        fun setCancelable(cancelable: Boolean) = apply { dialog.setCancelable(cancelable) }

        fun setDoNotAskAgainVisible(visible: Boolean): Builder = apply {
            dialog.setDoNotAskAgainVisible(visible)
        }

        fun setMessage(@StringRes resId: Int) = apply { dialog.setMessage(resId) }

        fun setMessage(message: CharSequence?) = apply { dialog.setMessage(message) }

        fun setNegativeButton(@StringRes resId: Int) = apply { dialog.setNegativeButton(resId) }

        fun setResultListener(listener: ((Action, Intent?) -> Unit)?) = apply {
            dialog.setResultListener(listener)
        }

        fun setPositiveButton(@StringRes resId: Int) = apply { dialog.setPositiveButton(resId) }

        fun setTitle(resourceId: Int) = apply { dialog.setTitle(resourceId) }

        fun setTitle(title: CharSequence?) = apply { dialog.setTitle(title) }

        // The title from a string resource, under the name the screens call.
        fun setTitle3(@StringRes stringRes: Int) = setTitle(stringRes)

        fun setContentView(layoutResId: Int) = apply { dialog.setContentView(layoutResId) }

        fun setContentView(view: View) = apply { dialog.setContentView(view) }

        /**
         * Shows the dialog and returns the same instance, so calling it again shows the same
         * dialog again.
         */
        fun create() = dialog.also { it.show() }

    }

    enum class Action {
        OK, CANCEL, CLOSE, SELECT;
    }
}
