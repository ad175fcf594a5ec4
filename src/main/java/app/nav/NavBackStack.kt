package app.nav

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class NavBackStack {
    /**
     * Fair lock: waiting threads get it in arrival order.
     */
    private val lock = ReentrantLock(true)
    private val backStackFlow = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    private val transientFlow = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())

    var attached = false

    val backStack: StateFlow<List<NavBackStackEntry>> = backStackFlow.asStateFlow()
    val transientBackStack: StateFlow<Set<NavBackStackEntry>> = transientFlow.asStateFlow()


    abstract fun createBackStackEntry(destination: NavDestination?, arguments: Bundle?): NavBackStackEntry

    /**
     * Adding an entry already in the set leaves it unchanged.
     */
    open fun addTransient(entry: NavBackStackEntry) {
        transientFlow.value = transientFlow.value + entry
    }

    // Replaces the current top entry with the given one, without taking the lock.
    open fun push(backStackEntry: NavBackStackEntry) {
        // Throws NoSuchElementException when the stack is empty, because last() needs at least one
        // entry.
        backStackFlow.value = backStackFlow.value - backStackFlow.value.last() + backStackEntry
    }

    // Keeps only the entries that come before popUpTo.
    open fun pop(
        popUpTo: NavBackStackEntry,
        inclusive: Boolean,
    ) {
        lock.withLock {
            // If popUpTo is not on the stack, every entry is kept.
            backStackFlow.value = backStackFlow.value.takeWhile { it != popUpTo }
        }
    }

    open fun pushLocked(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            // Builds a new list so the one already published by backStack is never mutated.
            backStackFlow.value = backStackFlow.value.toMutableList().run {
                add(backStackEntry)
                toList()
            }
        }
    }
}
