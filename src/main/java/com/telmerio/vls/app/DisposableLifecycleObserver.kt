package com.telmerio.vls.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A lifecycle observer that keeps its subscriptions in groups by key: each stop clears them, and
 * [dispose] ends them for good.
 */
interface DisposableLifecycleObserver : LifecycleEventObserver {

    fun disposableMap(): MutableMap<Any, CompositeDisposable>

    /** The group kept under the key, made on first use. */
    fun disposablesFor(key: Any): CompositeDisposable = disposableMap().getOrPut(key) { CompositeDisposable() }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            disposableMap().values.forEach { it.clear() }
        }
    }

    fun dispose() {
        disposableMap().values.forEach { it.dispose() }
        disposableMap().clear()
    }
}
