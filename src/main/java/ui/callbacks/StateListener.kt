package ui.callbacks

/**
 * Each UI state change arrives through its own callback.
 */
interface StateListener {
    fun onEnabledChanged(enabled: Boolean)
    fun onDataChanged(data: Map<String, Any?>, complete: Boolean)
    fun onVisibilityChanged(visible: Boolean)
    fun onLoadingChanged(loading: Boolean)
}
