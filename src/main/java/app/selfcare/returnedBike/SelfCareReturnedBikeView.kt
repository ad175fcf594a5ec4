/*
 * Callbacks that SelfCareReturnedBikePresenterImpl drives, bound to
 * SelfCareReturnedBikeStationFragment; the view also reports whether location is enabled and
 * supplies the location stream.
 */
package app.selfcare.returnedBike

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseReturnedBike
import io.reactivex.rxjava3.core.Observable
import session.ViewProvider

interface SelfCareReturnedBikeView: ViewProvider<SelfCareReturnedBikePresenter> {
    fun showGenericError()
    fun hideLoading()
    fun showLoading()
    fun showError(error: Throwable)

    fun showLocationDisabled()
    fun isLocationEnabled(): Boolean
    fun showCaseSubmitted()
    fun getLocationStream(): Observable<Location>
    fun showNearestStation(station: OpenDataStation)
    /**
     * A null type, the default, is the untyped error used for missing input, failed requests and
     * results flagged isInError.
     */
    fun showSelfCareError(type: SelfCareCreateCaseReturnedBike.IncidentType? = null)
    fun showNoStationFound()
    fun showStations(stations: List<OpenDataStation>)
}
