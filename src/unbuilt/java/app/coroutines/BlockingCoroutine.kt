/*
 * A coroutine whose result is awaited by parking the thread that created it. joinBlocking
 * processes events from the optional event loop and parks for as long as the loop reports, until
 * the coroutine completes. afterCompletion unparks that thread when completion happens on another
 * thread. The final state is unboxed, and an exceptional completion rethrows its cause.
 */
package app.coroutines

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.unboxState

internal class BlockingCoroutine<T>(parentContext: CoroutineContext,
                                   private val blockedThread: Thread,
                                   private val eventLoop: EventLoop?) :
    AbstractCoroutine<T>(parentContext, true, true)
{
    override val isScopedCoroutine: Boolean get() = true

    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread) {
            timeSource()
            LockSupport.unpark(blockedThread)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        timeSource()
        try {
            // The use count is held only while the loop runs, and the inner finally releases it on
            // every exit.
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    // Check for interrupts
                    if (Thread.interrupted()) {
                        // Thread.interrupted clears the flag. The coroutine is cancelled with the
                        // same exception that is then thrown.
                        throw InterruptedException().also { cancelCoroutine(it) }
                    }
                    // processNextEvent gives the nanoseconds to wait until the next event. With no
                    // loop, the thread parks until afterCompletion unparks it.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    // Completion is checked after processing and before parking, so the thread
                    // does not park after the last event has completed the coroutine.
                    if (isCompleted) break
                    timeSource()
                    LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            timeSource()
        }
        // now return result
        val state = this.state.unboxState()
        (state as? CompletedExceptionally)?.let { throw it.cause }
        return state as T
    }
}
