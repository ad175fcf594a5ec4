/*
 * Wraps a disposable handle as a cancel handler that disposes it whatever the cause.
 */
package app.coroutines

private class DisposeOnCancel(private val handle: DisposableHandle) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
