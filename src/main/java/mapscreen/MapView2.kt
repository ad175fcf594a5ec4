/*
 * Declares the map screen's view contract: the calls that show and hide loading indicators and
 * errors, and the panels for stations, parks, shops, bikes, trips, routes, offers, subscriptions
 * and notifications. Most error methods take the Throwable to display. Almost every method returns
 * nothing. The exceptions are observeNetwork and observeLocation, which return a Single<Boolean>;
 * isLocationEnabled, which returns a Boolean; and buildSubscriptions, which returns an Observable.
 */
package mapscreen

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.map.exception.ViaException
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeConnection
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import com.telmerio.vls.app.map.model.MapItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import session.ViewProvider

/**
 * The type argument is written fully qualified because that class shares the simple name MapView2
 * with this interface.
 */
interface MapView2: ViewProvider<com.telmerio.vls.app.map.MapView2> {
    fun showLoadError(throwable: Throwable)
    fun showMapReady()
    fun showMapProgress()
    fun showFetchError(throwable: Throwable)
    fun hideLoading()
    fun showPeriod(period: PeriodItem)
    fun showEmptyState()
    fun showMapItem(item: MapItem)
    fun showRefresh()
    fun showMapError(throwable: Throwable)
    /**
     * The account parameter is nullable, so an alert can be shown without an Account.
     */
    fun showAlert(alert: Alert, account: Account?)
    fun hideAlert()
    fun showRetry()
    fun showOpenDataError(throwable: Throwable)
    /**
     * The answer comes asynchronously, either as a single Boolean value or as an error.
     */
    fun observeNetwork(): Single<Boolean>
    fun showPaymentError(throwable: Throwable)
    fun showPaymentSuccess()
    fun showRouteError(throwable: Throwable)
    fun showRoute()
    fun hideRoute()
    fun showRouteDetails()
    /**
     * Unlike the show and hide calls, this returns a result: one Subscription wrapped in Observable,
     * built from the given subscriptions and offers.
     */
    fun buildSubscriptions(subs: List<Subscription>, offers: List<Offer>): Observable<Subscription>
    /**
     * The station is identified by a Long resaId rather than a MapItem, unlike showStationDetails.
     */
    fun selectStation(resaId: Long)
    fun showSubscriptions()
    fun setBikeMode(bikeMode: Boolean)
    fun showOffers()
    /**
     * Takes the specific StationNotFullViaException instead of a general Throwable, so only that
     * error case can be passed in.
     */
    fun showStationFull(exception: ViaException.StationNotFullViaException)
    fun hideOffers()
    fun showParks()
    fun showShops()
    fun hideShops()
    fun showConnection()
    fun hideConnection()
    fun showShopList(shops: List<Shop>)
    fun showErrorMessage(throwable: Throwable)
    fun showParkList(parks: List<OpenDataPark>)
    fun showSubscriptionError(throwable: Throwable)
    fun hideSubscriptions()
    fun showBikeList()
    fun showBikeError(throwable: Throwable)
    fun hideBikeList()
    fun showOffer(offer: Offer)
    fun showDefectError(throwable: Throwable)
    fun showDefects()
    fun showStationError(throwable: Throwable)
    fun showStations()
    fun hideStations()
    fun showMap()
    fun observeLocation(): Single<Boolean>
    /**
     * Returns a plain Boolean read at call time, whereas observeLocation returns it wrapped in
     * Single.
     */
    fun isLocationEnabled(): Boolean
    fun showAlertError(throwable: Throwable)
    fun showHome()
    fun showStationDetails(stationItem: MapItem.Station)
    fun showStationList(stations: List<OpenDataStation>)
    fun showProgress()
    fun hideMapProgress()
    fun showNotifications()
    fun hideNotifications()
    fun showBikeConnection(connection: BikeConnection, animate: Boolean)
    fun showTrips()
    fun hideTrips()
    fun showSettings()
    fun showSyncError(throwable: Throwable)
}
