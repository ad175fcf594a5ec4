/*
 * Lists what the station screen must show: progress for loading, booking and release, errors,
 * account and offer results, and bookmark and sign-in prompts. It extends ViewProvider for
 * StationView. Some values go back to the caller as Observables instead of being shown: the
 * current location, a configuration check and Subscriptions derived from subscriptions and offers.
 */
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

interface StationPresenterContract : ViewProvider<StationView> {

    fun showBikeBooked(message: Booking2)

    fun showLoadStationError(error: Throwable)

    fun showStationTooFar()

    fun showStationState(state: StationBikesUseCase.Output)

    fun hideReleaseProgress()

    fun showBikeReleased(bike: Bike, station: Station)

    fun showReleaseProgress(bike: Bike, station: Station)

    fun showReleaseError(error: Throwable)

    fun showError2(error: Throwable)

    fun showInsufficientPoints()

    fun showBookingError(error: Throwable)

    fun showBookingCountdown()

    fun showRefresh()

    fun showReleaseCancelled()

    /**
     * The Boolean answer arrives through the Observable, not as a direct return value.
     */
    fun checkConfiguration(configuration: Configuration): Observable<Boolean>

    fun showLoader()

    fun showBookingProgress()

    /**
     * The results come as a stream of Subscription values, so the caller must subscribe to get
     * them.
     */
    fun computeSubscriptions(
        subscriptions: List<Subscription>,
        offers: List<Offer>
    ): Observable<Subscription>

    fun openPayments(account: Account)

    fun hideProgress()

    fun showLocationUnavailable()

    fun showAccountLoaded(account: Account)

    fun showLoading()

    /**
     * A property, not a call; implementers expose the location as an Observable value.
     */
    val location: Observable<Location>

    fun showBookmarkSaved()

    fun showMap()

    fun showTransactionState(state: TransactionState)

    fun hideBookingProgress()

    fun showOffer(offer: Offer)

    fun showAccountLocked()

    fun showLocationDisabled()

    fun hideLoader()

    fun showOpenData(station: OpenDataStation)

    fun showOpenDataStation(station: OpenDataStation)

    fun hideBookmark()

    fun openSignInToBookmark()

    /**
     * Activity already declares this method, so StationActivity meets it with the inherited one
     * unless it overrides it.
     */
    fun invalidateOptionsMenu()

    fun showBookingCancelled()

    fun openSignInToRelease()
}
