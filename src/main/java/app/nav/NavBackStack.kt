/*
 * Holds a navigation back stack as an immutable list published through a StateFlow, and a separate
 * set of transient entries in its own StateFlow. Subclasses supply createBackStackEntry. push,
 * pushLocked and pop each build a new list and replace the whole value while holding a fair lock,
 * so collectors of backStack only ever see complete snapshots. pop finds its target with indexOf,
 * so it acts on the first equal entry.
 */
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
     * The lock is fair, so waiting threads take it in arrival order. It wraps the back stack
     * updates only.
     */
    private val lock = ReentrantLock(true)
    private val backStackFlow = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    private val transientFlow = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())

    var attached = false

    val backStack: StateFlow<List<NavBackStackEntry>> = backStackFlow.asStateFlow()
    val transientBackStack: StateFlow<Set<NavBackStackEntry>> = transientFlow.asStateFlow()


    abstract fun createBackStackEntry(destination: NavDestination?, arguments: Bundle?): NavBackStackEntry

    open fun addTransient(entry: NavBackStackEntry) {
        // Set union, so adding an entry that is already present leaves the set unchanged. This
        // read-modify-write runs without the lock.
        transientFlow.value = transientFlow.value + entry
    }

    // Appends the given entry on top of the stack, under the lock.
    open fun push(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            backStackFlow.value = backStackFlow.value + backStackEntry
        }
    }

    // Keeps the entries that come before popUpTo, and popUpTo itself unless inclusive.
    open fun pop(
        popUpTo: NavBackStackEntry,
        inclusive: Boolean,
    ) {
        lock.withLock {
            val current = backStackFlow.value
            val index = current.indexOf(popUpTo)
            // For example, with stack [A, B, C] and popUpTo B, inclusive gives take(1) = [A],
            // otherwise take(2) = [A, B]. An entry not in the stack leaves it as it is.
            backStackFlow.value = if (index < 0) current else current.take(if (inclusive) index else index + 1)
        }
    }

    open fun pushLocked(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            // Copies into a mutable list, appends, then freezes the result as a new list, so the
            // previously published list is never changed in place.
            backStackFlow.value = backStackFlow.value.toMutableList().run {
                add(backStackEntry)
                toList()
            }
        }
    }
}
