/*
 * Declares an interface whose only member is a no-argument dispose method.
 */
package app.coroutines

interface DisposableHandle {
    public fun dispose()
}
