package app.callback

/**
 * Callback for progress counts, state changes and a final completion signal.
 */
interface ActionCallback {
    fun onProgress(current: Long, total: Long)
    fun onStateChanged(what: Int, obj1: Boolean, obj2: Boolean)
    fun onComplete()
}
