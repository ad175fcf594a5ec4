package com.telmerio.vls.app.base

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import session.Disposable

interface BaseView {

    fun isAttached(): Boolean
    fun setAttached(boolean: Boolean)

    fun isInProgress(): Boolean

    fun onCreateDefaults() {
    }

    /**
     * Registers the presenter only when the owner is a LifecycleOwner and the receiver is a
     * LifecycleObserver; otherwise it does nothing.
     */
    fun Disposable.bindLifecycle(owner: Any) {
        if (owner is LifecycleOwner && this is LifecycleObserver) {
            owner.lifecycle.addObserver(this)
        }
    }

    // Screens bind their own presenter under these names; each registers it as bindLifecycle does.
    fun <V : LifecycleOwner> bindLifecycle(presenter: Disposable, owner: V) = presenter.bindLifecycle(owner)
    fun initPresenter(basePresenter: Disposable, bindView: Any) = basePresenter.bindLifecycle(bindView)
    fun attachPresenter(presenter: Disposable, owner: Any) = presenter.bindLifecycle(owner)

    // Runs once the base presenter is bound; screens override it.
    fun attachPresenter() {}

    fun onPresenterRestore(savedInstanceState: Bundle?)

    fun hideProgress()

    fun isReady(): Boolean

    fun showError(error: Throwable)

    fun isProgressShown(): Boolean

    fun showLoading()

    /**
     * onPresenterRestore runs once for each time setAttached(false) resets the flag.
     */
    fun attachIfNotAttached() {
        if (isAttached()) {
            return
        } else {
            onPresenterRestore(null)
            setAttached(true)
        }
    }

    fun onViewReady()

    fun onBackPressed()

    fun onDisconnect()

    fun runOnUiThread(action: Runnable)
}
