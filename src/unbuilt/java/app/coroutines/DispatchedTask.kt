/*
 * Chooses how a DispatchedTask resumes its delegate: through the dispatcher, on this thread's
 * unconfined event loop, or directly. resume builds a Result from the state taken from the task.
 * In undispatched mode, resume installs the continuation's thread-context elements around the call
 * and restores them afterwards. resumeUnconfined runs the task and drains the queued unconfined
 * tasks, or only queues the task when a loop is already active.
 */
package app.coroutines

import app.dispatch.DispatchedContinuation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.ThreadContextKt

/**
 * Dispatches execution of a [DispatchedTask] with the given mode.
 */
internal fun <T> DispatchedTask<T>.resumeWithMode(mode: Int) {
    val delegate = this.delegate
    // mode 4 resumes in place without dispatching
    val undispatched = mode == 4
    // The dispatcher is used only when the mode is not 4, the delegate is a
    // DispatchedContinuation, and both modes agree on cancellability. For example, mode 0 against
    // resumeMode 1 is false versus true, so the task resumes directly.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        // When the dispatcher declines to dispatch, the task runs on the current thread's
        // unconfined loop.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeUnconfined()
        }
    } else {
        resume(delegate, undispatched)
    }
}
/**
 * Modes 1 and 2 are cancellable, and only mode 2 is reusable.
 */
internal val Int.isCancellableMode: Boolean get() = this == 1 || this == 2
internal val Int.isReusableMode: Boolean get() = this == 2

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // takeState is called once, and both the exception check and the success value read that same
    // state.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        // The undispatched path requires a DispatchedContinuation delegate; any other delegate
        // fails this cast.
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = continuation.context
        val oldValue = ThreadContextKt.updateThreadContext(context, countOrElement)
        // NO_THREAD_ELEMENTS means no context was installed, so there is no completion to track.
        val undispatchedCompletion = if (oldValue !== ThreadContextKt.NO_THREAD_ELEMENTS) {
            CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue)
        } else {
            null
        }
        try {
            dispatched.continuation.resumeWith(result)
        } finally {
            // This finally restores the thread context even if resumeWith throws. It is skipped
            // only when the undispatched completion reports that it will clear the context itself.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                ThreadContextKt.restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun <T> DispatchedTask<T>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // an unconfined loop is already running on this thread: queue the task there
        eventLoop.dispatchUnconfined(this)
    } else {
        // Marks the loop as in use for unconfined work while this task and everything it queues
        // are run.
        eventLoop.incrementUseCount(true)
        try {
            resume(delegate, true)
            // Keeps processing until no queued unconfined task is left, including tasks queued by
            // nested resumes.
            while (eventLoop.processUnconfinedEvent()) {}
        } catch (e: Throwable) {
            // Any Throwable from the resume or the drain goes to handleFatalException instead of
            // reaching the caller.
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}
