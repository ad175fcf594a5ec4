/*
 * Base for fragments that share an account-checking presenter, a loading dialog and error dialogs.
 * In onAttach it builds a BasePresenterImpl from the injected state, use cases, session manager
 * and schedulers. It registers that presenter as an observer of the fragment lifecycle, creates
 * the progress dialog, and then calls the onCreateDefaults and attachPresenter hooks. After that,
 * the presenter drives loading, sign-in and the attached flag through the BaseView methods
 * implemented here. A login result with the fixed request code is passed to the presenter, which
 * restarts the account check on success.
 */
package com.telmerio.vls.app.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.ljubljana.R
import session.SchedulerProvider
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.MatomoApplication
import javax.inject.Inject

abstract class BaseFragment : HiltBaseFragment(), BaseView {

    @Inject
    lateinit var schedulers: SchedulerProvider

    /**
     * Tracks whether onPresenterRestore has run for the current view. attachIfNotAttached sets it,
     * while onDestroyView and the presenter's loadData clear it so the restore runs again.
     */
    private var attached: Boolean = false
    override fun isAttached(): Boolean = attached
    override fun setAttached(boolean: Boolean) { attached = boolean }

    open lateinit var basePresenter: BasePresenter

    /**
     * Read by the presenter through isReady to decide whether to offer sign-in, or to navigate up
     * after a failed login.
     */
    private var ready: Boolean = false

    protected var isPaused: Boolean = false

    protected var isStopped: Boolean = false

    private lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var state: StateHolder

    @Inject
    lateinit var useCases: UseCases

    @Inject
    lateinit var accountManager: AccountSessionManager

    override fun isInProgress(): Boolean = isProgressShown()

    override fun isReady(): Boolean = ready

    /**
     * The isInitialized check lets this be called before onAttach without throwing; it answers
     * false then.
     */
    override fun isProgressShown(): Boolean = ::progressDialog.isInitialized && progressDialog.isShowing

    /**
     * Fails with IllegalStateException from requireActivity when detached, or from error when the
     * host is not an AppCompatActivity.
     */
    protected fun requireAppCompatActivity(): AppCompatActivity {
        return requireActivity().let {
            (it as? AppCompatActivity)
        } ?: error("Fragment $this not attached to an activity.")
    }

    /**
     * Returns null while detached, so callers must handle a missing tracker.
     */
    // The host activity, under the names the screens use.
    val hostActivity: AppCompatActivity get() = requireAppCompatActivity()
    fun hostActivity(): AppCompatActivity = requireAppCompatActivity()
    fun requireHostActivity(): AppCompatActivity = requireAppCompatActivity()
    val baseActivity: AppCompatActivity get() = requireAppCompatActivity()

    /**
     * Null while detached; otherwise the cast requires the application to be a MatomoApplication
     * and throws ClassCastException if it is not.
     */
    open fun getTracker(): Tracker? {
        if (activity == null) {
            return null
        }
        return (activity?.application as MatomoApplication).tracker
    }

    /**
     * Must not be called before onAttach, because progressDialog is lateinit and is only created
     * there.
     */
    open fun showProgress(message: CharSequence) {
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    override fun onPresenterRestore(savedInstanceState: Bundle?) {
    }

    // Shows the error dialog without a dismiss callback
    open fun showErrorMessage(error: Throwable) {
        AndroidUtils.showErrorDialog(requireAppCompatActivity(), error)
    }

    /**
     * Unlike showErrorMessage, closing this dialog calls finish, which sends a back press to the
     * host activity.
     */
    override fun showError(error: Throwable) {
        requireAppCompatActivity().let {
            AndroidUtils.showErrorDialog(it, error) { finish() }
        }
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun showLoading() {
        showProgress(getString(R.string.loading))
    }

    open fun finish() {
        requireAppCompatActivity().onBackPressed()
    }

    override fun onDisconnect() {}

    override fun onViewReady() {}

    /**
     * Only the login request code reaches the presenter; RESULT_OK maps to true and any other
     * result, including a cancel, maps to false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_LOGIN -> basePresenter.handleActivityResult(resultCode == Activity.RESULT_OK)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        basePresenter = BasePresenterImpl(this, state, useCases, context, accountManager, schedulers)
        // The fragment is a LifecycleOwner and BasePresenterImpl is a LifecycleEventObserver, so
        // this registers the presenter; from then on ON_START triggers its account check.
        basePresenter.bindLifecycle(this)
        progressDialog = AndroidUtils.createProgressDialogFromResource(context, R.string.loading)
        onCreateDefaults()
        attachPresenter()
    }

    /**
     * Navigates up rather than back; the presenter calls this after a failed login when the view
     * is ready.
     */
    override fun onBackPressed() {
        requireAppCompatActivity().onNavigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setAttached(false)
    }

    override fun runOnUiThread(action: Runnable) {
        requireAppCompatActivity().runOnUiThread(action)
    }

    companion object {
        /**
         * Results for any other request code pass through onActivityResult without reaching the
         * presenter.
         */
        private const val REQUEST_CODE_LOGIN = 5000
    }
}
