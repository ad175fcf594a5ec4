/*
 * Screen operations the park presenter calls: loading and error displays, park details, location,
 * and the progress and result of opening a park. The view also supplies the location stream
 * consumed while opening and reports login state, which the presenter checks before starting an
 * open.
 */
package app.park.di

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.domain.model.park.Park
import com.telmerio.vls.app.dialogs.UserEvent
import session.ViewProvider
import io.reactivex.rxjava3.core.Observable

interface ParkView : ViewProvider<ParkPresenter> {

    fun locationStream(): Observable<Location>
    fun isLoggedIn(): Boolean
    fun showParkLoading()
    fun onParkLoaded(park: Park)
    fun showOpenLoading()
    fun hideOpenLoading()
    fun showParkDetails(detailPark: OpenDataPark)
    fun showOpenInProgress()
    fun hideProgress()
    fun showError(error: Throwable)
    fun showLoadError(error: Throwable)
    fun dismissLoadingDialog()
    fun showLocation(location: Location)
    fun showProximityError()
    fun showUnauthorized()
    fun showLoginRequired()
    fun showUserEventDialog(userEvent: UserEvent, topUp: Boolean)
    fun onOpenParkFinished()
}
