/*
 * Contract the CAB fragment fulfils for CabPresenterImpl: it supplies the form values read when a
 * send request is built and the location stream, and receives loading, result and error callbacks.
 */
package cab2

import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import io.reactivex.rxjava3.core.Observable
import session.ViewProvider

interface CabView : ViewProvider<CabPresenter> {
    val comment: String?
    fun showSendFailure()
    fun showError(error: Throwable)
    fun hideProgress()
    /**
     * Receives geocoding stream errors through ViewErrorBinder, separate from showGeocodeError,
     * which handles geocoding failures during a send.
     */
    fun showLocationError(error: Throwable)
    fun showAddress(address: Address)
    fun showSendSuccess()
    fun showGeocodeError(error: Throwable)
    fun showLoading()
    fun hasLocationPermission(): Boolean
    fun requestLocation()
    fun showInvalidInput()
    fun observeLocation(): Observable<Location>
    val address: Address
    val cabId: Long?
    val localisationCode: LocalisationCode?
    val isSendReady: Boolean
}
