/*
 * Lets a view expose its presenter, whose type must implement Disposable.
 */
package session

interface ViewProvider<P : Disposable> {
    val presenter: P
}
