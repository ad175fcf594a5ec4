package com.telmerio.vls.app.base

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import session.Disposable

interface BaseView {

    var isAttached: Boolean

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

    fun onPresenterRestore(savedInstanceState: Bundle?)

    fun hideProgress()

    fun isReady(): Boolean

    fun showError(error: Throwable)

    fun isProgressShown(): Boolean

    fun showLoading()

    /**
     * onPresenterRestore runs once for each time isAttached is reset to false.
     */
    fun attachIfNotAttached() {
        if (isAttached) {
            return
        } else {
            onPresenterRestore(null)
            isAttached = true
        }
    }

    fun onViewReady()

    fun onBackPressed()

    fun onDisconnect()

    fun runOnUiThread(action: Runnable)
}
