/*
 * Loads or cancels based on the lifecycles of bound owners. Each LifecycleBoundObserver adjusts a
 * count shared through the live data, and only when its owner crosses STARTED. liveData must be
 * assigned before any event arrives.
 */
package com.telmerio.cyclocity.vls.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class RefreshingLoadableLiveData<T> : LoadableLiveData<T>() {
	private var activeCount: Int = 0

	private fun dispatchStateChange() {
		// Loads while at least one bound owner is started, cancels otherwise
		if (activeCount > 0) {
			load()
		} else {
			cancel()
		}
	}

	private inner class LifecycleBoundObserver : LifecycleEventObserver {
		private var active: Boolean = false

		private val isActive: Boolean
			get() {
				val state = owner.lifecycle.currentState
				return state.isAtLeast(Lifecycle.State.STARTED)
			}

		override fun onStateChanged(source: LifecycleOwner,
				event: Lifecycle.Event) {
			// The owner is set before isActive reads it, or the lateinit access would throw.
			owner = source
			val newActive = isActive
			// Unchanged flags return early, so CREATED to STARTED to RESUMED adds one count, not
			// two.
			if (newActive == active) {
				return
			}
			active = newActive
			if (newActive) {
				liveData.activeCount++
			} else {
				liveData.activeCount--
			}
			liveData.dispatchStateChange()
		}

		lateinit var liveData: RefreshingLoadableLiveData<T>

		private lateinit var owner: LifecycleOwner
	}
}
