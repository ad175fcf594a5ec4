package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Defaults are an empty context and DEFAULT start; every argument goes unchanged to
 * BuildersCommon.launch.
 */
public fun CoroutineScope.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
): Job = BuildersCommon.launch(this, context, start, block)

/**
 * Runs a new coroutine and **blocks** the current thread _interruptibly_ until its completion.
 *
 * If [context] has no continuation interceptor, an event loop processes continuations
 * in the blocked thread until the completion of this coroutine.
 *
 * If this blocked thread is interrupted (see [Thread.interrupt]), then
 * this `runBlocking` invocation throws [InterruptedException].
 *
 * @param context the context of the new coroutine.
 * @param block the coroutine code.
 */
@Throws(InterruptedException::class)
public fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T =
        runBlockingInContext(context, block)


/**
 * Passes context and block unchanged to BuildersCommon.startUndispatched and returns its result.
 */
public suspend fun <T> startUndispatched(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
): T = BuildersCommon.startUndispatched(context, block)
