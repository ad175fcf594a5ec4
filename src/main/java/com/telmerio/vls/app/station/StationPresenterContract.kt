package com.telmerio.vls.app.station

import booking.BookingModel as Booking2
import com.telmerio.cyclocity.vls.core.domain.model.TransactionState
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import io.reactivex.rxjava3.core.Observable
import session.ViewProvider
import bike.booking.StationBikesUseCase

/**
 * StationActivity implements this (see StationModule.provideView), and it is also a ViewProvider
 * of StationView.
 */
interface StationPresenterContract : ViewProvider<StationView> {

    fun showMessage(message: Booking2)

    fun showLoadStationError(error: Throwable)

    fun showEmptyState()

    fun showStationState(state: StationBikesUseCase.Output)

    fun showBookmarkAdded()

    fun showBikeBooked(bike: Bike, station: Station)

    fun showBikeReleasedFromStation(bike: Bike, station: Station)

    fun showBookingError(error: Throwable)

    fun showError2(error: Throwable)

    fun showBookingSuccess()

    fun showReleaseError(error: Throwable)

    fun showSubscriptions()

    fun showRefresh()

    fun showStationDetails()

    fun checkConfiguration(configuration: Configuration): Observable<Boolean>

    fun showBookingDialog()

    fun showSubscriptionRequired()

    fun computeSubscriptions(
        subscriptions: List<Subscription>,
        offers: List<Offer>
    ): Observable<Subscription>

    fun showAccount(account: Account)

    fun hideProgress()

    fun showProgress()

    fun saveAccount(account: Account)

    fun showLoading()

    /**
     * A property, not a call; implementers expose the location as an Observable value.
     */
    val location: Observable<Location>

    fun showTimeline()

    fun showMap()

    fun showTransactionState(state: TransactionState)

    fun showOffers()

    fun showOffer(offer: Offer)

    fun showAccountDetails()

    fun showOfferCanceled()

    /**
     * hideLoader, hideProgress and StationView.hideLoading are separate members; each must be
     * implemented on its own.
     */
    fun hideLoader()

    fun showOpenData(station: OpenDataStation)

    fun showOpenDataStation(station: OpenDataStation)

    fun hideBookmark()

    fun showNoBike()

    /**
     * Same signature as Activity.invalidateOptionsMenu, so an Activity implementer already
     * satisfies it.
     */
    fun invalidateOptionsMenu()

    fun hideOffers()

    fun showBikes()
}
