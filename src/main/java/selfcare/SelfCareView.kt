package selfcare

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import session.ViewProvider

/**
 * Self care view
 * Provide callbacks to notify the view based on the model events.
 */
interface SelfCareView: ViewProvider<SelfCareCallbacks> {

    /**
     * Trigger a global loading
     */
    fun showLoading()

    /**
     * Show the generic error
     */
    fun showGenericError()

    /**
     * Called when VIA activation fails with LocationException.Proximity. No self-care case is sent
     * for this error.
     */
    fun showProximityError(error: Throwable)

    /**
     * Show the proximity layout network loading
     */
    fun showProximityLoading()

    /**
     * Show a list of available stations nearby the user
     *
     * @param stations The list of fetched opendata stations
     * @param proximityStation The station to across for VIA
     */
    fun showNearbyStations(stations: List<OpenDataStation>, proximityStation: OpenDataStation)

    /**
     * Show that we can't access user's location
     * or handle location availability state based on [available] value.
     *
     * @param available Whether or not the location is available
     */
    fun showLocationUnavailable(available: Boolean)

    /**
     * Show that the VIA process is not granted.
     * We show the [error] information to the user.
     *
     * @param error The error description
     */
    fun showViaNotGranted(error: ViaException.StationNotFullViaException)

    /**
     * Show the VIA process is granted!
     */
    fun showViaGranted()

    /**
     * Show all optional nearby stations are full
     */
    fun showAllStationsFull()

    /**
     * Called from the VIA activation stream in the presenter.
     */
    fun showVia()

    /**
     * Used for VIA errors that are neither StationNotFullViaException nor
     * LocationException.Proximity.
     */
    fun showError(error: Throwable)

    /**
     * Used for the STATION_NOT_FULL subject, with the error that caused the case.
     */
    fun showStationNotFull(error: ViaException.StationNotFullViaException)
}
