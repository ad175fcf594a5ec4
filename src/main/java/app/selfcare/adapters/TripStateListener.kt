package app.selfcare.adapters

/**
 * Each TripAdapter view holder registers one of these, and the adapter broadcasts to all of them.
 */
interface TripStateListener {

    /**
     * Notify the error
     */
    fun onError(error: Throwable)

    /**
     * Sent after the adapter's map item is replaced.
     */
    fun onChanged()
}
