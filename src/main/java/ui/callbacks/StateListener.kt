package ui.callbacks

/**
 * Each messages event is logged through its own call.
 */
interface StateListener {
    fun logLongTrip(isForeground: Boolean)
    fun logUnknownMessage(data: Map<String, Any?>, isForeground: Boolean)
    fun logTripEnded(isForeground: Boolean)
    fun logTripStarted(isForeground: Boolean)
}
