/*
 * Callback contract for progress counts, state changes carrying two availability flags, and
 * completion.
 */
package app.callback

interface ActionCallback {
    fun onProgress(current: Long, total: Long)
    fun onStateChanged(request: Int, isImmediateAvailable: Boolean, isFlexibleAvailable: Boolean)
    fun onComplete()
}
