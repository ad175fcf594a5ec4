/*
 * Groups coroutine dispatchers in one object: default and I/O schedulers, a private unconfined
 * dispatcher taken from kotlinx.coroutines, and an event-loop dispatcher.
 */
package app.coroutines

import app.dispatch.DispatcherLoader
import app.scheduling.DefaultScheduler
import app.scheduling.IoScheduler
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("PropertyName", "unused")
public object Dispatchers {
    @JvmStatic
    public val DefaultDispatcher: CoroutineDispatcher = DefaultScheduler

    private val Unconfined: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Unconfined

    /**
     * A getter, so each read asks DispatcherLoader again instead of caching the result.
     */
    @JvmStatic
    public val UnconfinedEventLoop: EventLoopDispatcher get() = DispatcherLoader.dispatcher

    @JvmStatic
    public val IO: CoroutineDispatcher = IoScheduler
}
