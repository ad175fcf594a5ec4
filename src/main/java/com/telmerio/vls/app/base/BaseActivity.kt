/*
 * Base activity that builds its presenter from injected dependencies and gives subclasses shared
 * progress, error, toolbar and keyboard handling. In onCreate it creates a BasePresenterImpl bound
 * to this activity, passes it to initPresenter, clears any fragments, creates the single progress
 * dialog and only then calls attachPresenter. The progress methods all work on that one dialog, so
 * they can only be used after onCreate has run. The attached flag, set from outside through
 * setAttached, decides whether a new intent is forwarded to this view and its BaseView fragments.
 */
package com.telmerio.vls.app.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.databinding.ActionBarLayoutBinding
import com.telmerio.vls.ljubljana.R
import session.SchedulerProvider
import javax.inject.Inject

/**
 * Base class for all view. Initialize the late init parameters
 */
abstract class BaseActivity : HiltBaseActivity(), BaseView {

    /**
     * Backs isReady; nothing in this class sets it, so isReady returns false unless it is changed
     * here.
     */
    private var fullscreen = false

    /**
     * Read by onNewIntent: a new intent is forwarded for restoring only while this is true.
     */
    private var attached: Boolean = false

    @Inject
    lateinit var state: StateHolder
    @Inject
    lateinit var useCases: UseCases
    @Inject
    lateinit var accountManager: AccountSessionManager
    @Inject
    lateinit var schedulers: SchedulerProvider

    open lateinit var basePresenter: BasePresenter
    /**
     * Created in onCreate; hideProgress and showProgress throw if called before that, while
     * isProgressShown checks isInitialized first.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Tracker provided by the application
     */
    open fun getTracker(): org.matomo.sdk.Tracker {
        return (application as org.matomo.sdk.extra.MatomoApplication).getTracker()
    }

    override fun isAttached(): Boolean {
        return attached
    }

    override fun setAttached(boolean: Boolean) {
        attached = boolean
    }

    /**
     * Remove all current fragments
     */
    private fun removeAllFragments() {
        // All removals go into one transaction. It runs after super.onCreate, so fragments
        // restored there are removed before this activity adds its own.
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            transaction.remove(it)
        }
        transaction.commit()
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
        return ::progressDialog.isInitialized && progressDialog.isShowing
    }

    open fun handleError(error: Throwable) {
        AndroidUtils.displayException(context = this, throwable = error)
    }

    /**
     * Display an error message
     *
     * @param error [Throwable] error to show
     */
    override fun showError(error: Throwable) {
        // The error dialog finishes the activity when closed, unlike handleError, which only
        // displays the exception.
        AndroidUtils.showErrorDialog(context = this, re = error) {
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 5000 reach the presenter, reduced to whether resultCode is
        // RESULT_OK; other codes are left to subclasses.
        if (requestCode == 5000) {
            basePresenter.handleActivityResult(success = resultCode == RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter needs the injected fields, which are filled during super.onCreate, so it
        // is built after that call. The progress dialog exists before attachPresenter, so the
        // presenter may show progress as soon as it is attached.
        basePresenter = BasePresenterImpl(view = this, state = state, useCases = useCases, context = this, accountManager = accountManager, schedulers = schedulers)
        initPresenter(basePresenter = basePresenter, bindView = this)
        removeAllFragments()
        progressDialog = AndroidUtils.createProgressDialogFromResource(context = this, messageId = R.string.loading)
        attachPresenter()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new extras rather than the
        // launch intent.
        setIntent(intent)
        if (isAttached()) {
            onPresenterRestore(intent.extras)
            // Only fragments that implement BaseView get the extras; other fragments are skipped.
            supportFragmentManager.fragments.forEach {
                if (it is BaseView) {
                    it.onPresenterRestore(intent.extras)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow behaves like the back button instead of using parent-activity
        // navigation.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun setupToolbar(binding: androidx.viewbinding.ViewBinding, enableBackButton: Boolean) {
        // Binds against the root of the given screen binding, so that layout must include the
        // action bar layout with its toolbar.
        val toolbarBinding = ActionBarLayoutBinding.bind(binding.root)
        setSupportActionBar(toolbarBinding.toolbar)
        val background = ContextCompat.getDrawable(this, R.drawable.toolbar_background)
        supportActionBar?.setBackgroundDrawable(background)
        supportActionBar?.setDisplayHomeAsUpEnabled(enableBackButton)
    }

    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch anywhere hides the soft keyboard when a view has focus; the event is still
        // dispatched normally afterwards.
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
        }

        return super.dispatchTouchEvent(ev)
    }

}
