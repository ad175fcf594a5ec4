/*
 * Base dialog built on one container layout whose title, body, buttons and checkbox are hidden
 * when the view is created and shown again by the setter methods. A button click or the close
 * control stores a result action and an optional intent, then dismisses the dialog. onDismiss
 * passes the stored result to the listener, so a dialog dismissed any other way reports CLOSE with
 * a null intent unless setResult was called. As in the activity version, the presenter and the
 * progress dialog are created in onAttach. The binding exists only between onCreateView and
 * onDestroyView, so the setters may only be called in that window.
 */
package com.telmerio.vls.app.base

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.setVisibility
import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.FragmentDialogContainerBinding
import com.telmerio.vls.ljubljana.R
import session.SchedulerProvider
import javax.inject.Inject

/**
 * Base dialog fragment with loading and error handling.
 */
abstract class BaseDialogFragment : HiltBaseDialogFragment(), BaseView {

    /**
     * Returned by isReady; public here, so callers may set it.
     */
    var fullscreen = false

    /**
     * Cleared in onDestroyView; set elsewhere through setAttached.
     */
    private var attached: Boolean = false

    /**
     * Instance of [StateHolder]
     */
    @Inject
    lateinit var state: StateHolder

    /**
     * Domain object
     */
    @Inject
    lateinit var useCases: UseCases

    /**
     * Account manager
     */
    @Inject
    lateinit var accountManager: AccountSessionManager

    @Inject
    lateinit var schedulers: SchedulerProvider

    /**
     * View Presenter
     */
    open lateinit var basePresenter: BasePresenter

    /**
     * Progress dialog
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Receives the stored action and intent once, on dismissal.
     */
    private var dismissListener: ((Action, Intent?) -> Unit)? = null

    /**
     * Default result reported if the dialog is dismissed without any button or setResult call.
     */
    private var resultAction: Action = Action.CLOSE
    private var resultIntent: Intent? = null

    private var binding: FragmentDialogContainerBinding? = null

    enum class Action {
        OK,
        CANCEL,
        CLOSE,
        SELECT
    }

    override fun isAttached(): Boolean {
        return attached
    }

    override fun setAttached(boolean: Boolean) {
        attached = boolean
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    protected fun getBinding() = binding!!

    /**
     * Throws if the host is not an AppCompatActivity; requireActivity already throws when the
     * fragment is detached.
     */
    protected val hostActivity: AppCompatActivity get() {
        val activity = requireActivity()
        return if (activity is AppCompatActivity) {
            activity
        } else {
            throw IllegalStateException("Fragment $this not attached to an activity.")
        }
    }

    /**
     * Closes by sending back to the host activity rather than calling dismiss, so no result is
     * recorded here.
     */
    open fun finish() {
        hostActivity.onBackPressed()
    }

    override fun onBackPressed() {
        hostActivity.onNavigateUp()
    }

    override fun runOnUiThread(action: Runnable) {
        hostActivity.runOnUiThread(action)
    }

    /**
     * Removes the window title and centres the window; the title area comes from the container
     * layout instead.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setAttached(false)
        // Dropped so the old view hierarchy is not kept once the view is destroyed.
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetViews()
    }

    /**
     * Every section starts hidden, so only the parts a subclass configures are shown.
     */
    private fun resetViews() {
        getBinding().apply {
            bodyText.visibility = View.GONE
            bodyContainer.visibility = View.GONE
            leftButton.visibility = View.GONE
            negativeButton.visibility = View.GONE
            positionButton.visibility = View.GONE
            titleText.visibility = View.GONE

            // The close control records CLOSE with no intent before dismissing.
            this.close.setOnClickListener(::onCloseClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        setResult(Action.CLOSE)
        dismiss()
    }

    fun setTitleText(text: CharSequence) {
        getBinding().apply {
            titleText.text = text
            titleText.visibility = View.VISIBLE
        }
    }

    fun setMessage(message: CharSequence) {
        getBinding().apply {
            messageText.text = message
            // The text goes into messageText, but the section made visible is bodyText, which
            // holds it.
            bodyText.visibility = View.VISIBLE
        }
    }


    /**
     * Set dialog view
     *
     * @param view View to set
     */
    fun setDialogView(view: View) {
        // Full width and wrapped height by default.
        addDialogView(dialogView = view, params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun addDialogView(dialogView: View, params: ViewGroup.LayoutParams) {
        getBinding().apply {
            // Views are appended, so repeated calls stack them; the plain message body is hidden
            // in favour of this container.
            bodyContainer.addView(dialogView, params)
            bodyContainer.visibility = View.VISIBLE
            bodyText.visibility = View.GONE
        }
    }

    fun setDoNotAskAgain(doNotAsk: Boolean) {
        // Shows the do-not-ask-again checkbox for true and hides it for false.
        getBinding().doNotAskAgainCheckBox.setVisibility(doNotAsk)
    }

    fun setTitle(resId: Int) {
        setTitleText(hostActivity.getText(resId))
    }

    fun setPositiveButton(resId: Int, isAllCaps: Boolean = true, closeDialogOnClick: Boolean = true) {
        getBinding().apply {
            positionButton.isAllCaps = isAllCaps
            positionButton.setText(resId)
            // With closeDialogOnClick false, a click only records OK with a null intent and leaves
            // the dialog open, so the checkbox state is not reported.
            positionButton.setOnClickListener { if (closeDialogOnClick) onOkClicked(it) else setResult(Action.OK) }
            positionButton.visibility = View.VISIBLE

            // leftButton is shown whenever either button is configured.
            leftButton.visibility = View.VISIBLE
        }
    }

    fun setNegativeButton(resId: Int) {
        getBinding().apply {
            negativeButton.setText(resId)
            negativeButton.setOnClickListener(::onCancelClicked)
            negativeButton.visibility = View.VISIBLE

            leftButton.visibility = View.VISIBLE
        }
    }

    private fun onCancelClicked(view: View) {
        // The intent carries the checkbox state under DO_NOT_ASK_KEY, e.g. CANCEL with true if the
        // box was ticked.
        setResult(Action.CANCEL, Intent().apply {
            putExtra("DO_NOT_ASK_KEY", getBinding().doNotAskAgainCheckBox.isChecked)
        })
        dismiss()
    }

    private fun onOkClicked(view: View) {
        setResult(Action.OK, Intent().apply {
            putExtra("DO_NOT_ASK_KEY", getBinding().doNotAskAgainCheckBox.isChecked)
        })
        dismiss()
    }

    /**
     * Overwrites the previous result; the last call before dismissal wins.
     */
    fun setResult(action: Action, intent: Intent? = null) {
        this.resultAction = action
        this.resultIntent = intent
    }

    /**
     * Passing null removes the listener.
     */
    fun setDismissListener(listener: ((Action, Intent?) -> Unit)?) {
        dismissListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here, not in onCreate, because it needs the attached context; injection has
        // already run in super.onAttach.
        basePresenter = BasePresenterImpl(view = this, state = state, useCases = useCases, context = context, accountManager = accountManager, schedulers = schedulers)
        initPresenter(basePresenter = basePresenter, bindView = this)
        progressDialog = AndroidUtils.createProgressDialogFromResource(context, R.string.loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless dialog style using the app dialog theme; it is set in onCreate, before the
        // dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.CoreTheme_Dialog)
    }

    open fun handleError(error: Throwable) {
        AndroidUtils.displayException(context = hostActivity, throwable = error)
    }

    /**
     * Dismiss on going progress bar
     */
    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun isInProgress(): Boolean {
        return isProgressShown()
    }

    override fun isProgressShown(): Boolean {
        // Safe to call before onAttach, unlike hideProgress and showProgress, which use the dialog
        // directly.
        return ::progressDialog.isInitialized && progressDialog.isShowing
    }

    /**
     * Display an error message
     *
     * @param error [Throwable] error to show
     */
    override fun showError(error: Throwable) {
        // Closing the error dialog calls finish, which sends back to the host activity.
        AndroidUtils.showErrorDialog(context = hostActivity, re = error) {
            finish()
        }
    }

    /**
     * Show the "loading" message
     */
    override fun showLoading() {
        showProgress(getString(R.string.loading))
    }

    override fun isReady() = fullscreen

    /**
     * Show progress bar with a given message
     *
     * @param message Message to show on screen
     */
    open fun showProgress(message: CharSequence) {
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    override fun onViewReady() {}
    override fun onDisconnect() {}

    override fun onPresenterRestore(bundle: Bundle?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Same handling as the activity: request code 5000 is forwarded as a success flag.
        if (requestCode == 5000) {
            basePresenter.handleActivityResult(success = resultCode == Activity.RESULT_OK)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is invoked before the superclass handles the dismissal, e.g. (OK, intent
        // with DO_NOT_ASK_KEY false) after a plain OK click.
        dismissListener?.invoke(resultAction, resultIntent)
        super.onDismiss(dialog)
    }

    companion object
}
