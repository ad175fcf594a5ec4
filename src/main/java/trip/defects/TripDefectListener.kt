package trip.defects

/**
 * Listener of defect request events.
 *
 */
interface TripDefectListener {

    fun onError(error: Throwable)

    /**
     * Receives the selected defect's code; the dialog returns it as its OK result.
     */
    fun onCdrCodeSelected(cdrCode: String)
}
