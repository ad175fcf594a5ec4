/*
 * Runs the account check behind every base screen and passes its outcome to the view. Lifecycle
 * events arrive through onStateChanged. ON_START starts the account sync, whose completion or
 * error leads to loadData, and ON_STOP clears the subscriptions and hides the dialog. ON_CREATE
 * may build a connectivity watcher, which ON_RESUME binds and ON_PAUSE unbinds. loadData runs the
 * editor on the stored state and saves its new state, then shows sign-in, restores the view at
 * once, or waits on the initializer behind the loading dialog. All Rx subscriptions go into one
 * CompositeDisposable, so ON_STOP cancels any sync or initialization still running.
 */
package com.telmerio.vls.app.base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.authenticator.AccountSessionManager
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.VLSApplication
import com.novoda.merlin.Merlin
import account.AccountEditor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import session.SchedulerProvider
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.kotlin.addTo

class BasePresenterImpl(
        val view: BaseView,
        val state: StateHolder,
        val useCases: UseCases,
        val context: Context,
        private val accountManager: AccountSessionManager,
        private val schedulers: SchedulerProvider,

        ) : BasePresenter, LifecycleEventObserver {

    private var connectivity: Merlin? = null
    /**
     * False until the first connectivity callback after binding; that callback only sets it, and
     * unbinding resets it.
     */
    private var resumed: Boolean = false
    private val disposables = CompositeDisposable()

    override fun compositeDisposable(): CompositeDisposable {
        return disposables
    }

    private fun disableConnectivity(merlin: Merlin) {
        merlin.unbind()
        resumed = false
    }

    private fun enableConnectivity(merlin: Merlin) {
        merlin.bind()

        // Both callbacks go to the companion handlers with this presenter, and those handlers post
        // to the UI thread through the view.
        merlin.registerConnectable { onConnected(this) }
        merlin.registerDisconnectable { onDisconnected(this) }
    }

    fun subscribeProgress() {
        // doOnSubscribe shows the dialog before the initializer runs, and doFinally hides it on
        // completion, error or disposal. On completion the view is restored once through
        // attachIfNotAttached; on error the view's showError is called.
        useCases.initBehavior.build()
                .observeOn(schedulers.singleScheduler())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideProgress() }
                .subscribe(Action(view::attachIfNotAttached), ViewErrorConsumer(view))
                .addTo(compositeDisposable())
    }

    fun isNetworkAvailable(): Boolean {
        return AndroidUtils.isNetworkAvailable(context.applicationContext)
    }

    /**
     * A view that is neither an Activity nor a Fragment gets no sign-in UI.
     */
    fun showLoginIfNeeded() {
        when (view) {
            is Activity -> accountManager.showSignInUI(view)
            is Fragment -> accountManager.showSignInUI(view)
        }
    }

    fun loadData() {
        // A true result clears the attached flag so that the next attachIfNotAttached runs
        // onPresenterRestore again.
        if (useCases.authenticate.execute(AccountEditor.Input(state.state))) {
            view.setAttached(false)
        }

        // Saving the editor's new state makes it the input of the next execute call.
        state.state = useCases.authenticate.state
        // Login is offered only when the view is ready, the state is not complete and the network
        // is up; a null isAuthenticated does not equal false and skips login.
        if (view.isReady() && useCases.authenticate.state.isAuthenticated == false && isNetworkAvailable()) {
            showLoginIfNeeded()
        } else if (!view.isProgressShown() && useCases.initBehavior.isInitialized()) {
            view.attachIfNotAttached()
        } else {
            subscribeProgress()
        }
    }

    /**
     * Also run again after a successful login through handleActivityResult.
     */
    override fun onStart2() {
        if (view is Activity) {
            accountManager.attachActivity(view)
        }
        subscribeData()
    }

    /**
     * On a failed or cancelled login, a ready view navigates up; a view that is not ready stays as
     * it is.
     */
    override fun handleActivityResult(resultOk: Boolean) {
        when (resultOk) {
            true -> onStart2()
            else -> {
                if (view.isReady())
                    view.onBackPressed()
            }
        }
    }

    override fun onStop() {
        // clear cancels the subscriptions but leaves the container usable, so the next ON_START
        // can add new ones.
        compositeDisposable().clear()
        if (view is Activity) {
            accountManager.detachActivity(view)
        }
        view.hideProgress()
    }

    private class ViewErrorConsumer(private val view: BaseView) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            view.showError(t)
        }

    }

    fun stopConnectivityWatch() {
        connectivity?.let { disableConnectivity(it) }
    }

    fun startConnectivityWatch() {
        // Records this view on the application before binding, even when no watcher was built.
        VLSApplication.app.attachment = view
        connectivity?.let { enableConnectivity(it) }
    }

    /**
     * Builds the watcher only when the view reports a dialog showing. Otherwise connectivity stays
     * null and the resume and pause steps do nothing.
     */
    fun createConnectivityWatch() {
        when (view.isInProgress()) {
            false -> return
            true -> Merlin.Builder()
                    .withAllCallbacks()
                    .withLogging(false)
                    .build(context).apply {
                        connectivity = this

                    }
        }
    }

    private fun subscribeData() {
        // subscribeOn runs the sync on the single scheduler. Success calls loadData through
        // onDataLoaded, and failure calls loadData before showing the error, so the view is
        // updated in both cases.
        useCases.accountId.build()
                .subscribeOn(schedulers.singleScheduler())
                .subscribe(Action { onDataLoaded(this) }, Consumer<Throwable> {
                    loadData()
                    view.showError(it)
                })
                .addTo(compositeDisposable())
    }

    companion object {
        // The first callback after resuming only marks the watch as active
        private fun onConnected(presenter: BasePresenterImpl) {
            if (presenter.resumed) {
                presenter.view.runOnUiThread { presenter.view.onViewReady() }
            }
            presenter.resumed = true
        }

        /**
         * Same gating as onConnected: a disconnect that arrives as the first callback after
         * binding is not reported.
         */
        private fun onDisconnected(presenter: BasePresenterImpl) {
            if (presenter.resumed) {
                presenter.view.runOnUiThread { presenter.view.onDisconnect() }
            }
            presenter.resumed = true
        }

        private fun onDataLoaded(presenter: BasePresenterImpl) {
            presenter.loadData()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events not listed here, such as ON_DESTROY, are ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> createConnectivityWatch()
            Lifecycle.Event.ON_START -> onStart2()
            Lifecycle.Event.ON_RESUME -> startConnectivityWatch()
            Lifecycle.Event.ON_PAUSE -> stopConnectivityWatch()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {
            }
        }
    }
}
