package app.usecase2

import app.api.OpenDataApi
import app.api.TripService
import com.telmerio.cyclocity.vls.core.domain.model.trip.TripItem
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import session.Installation

/**
 * The ongoing trips of the signed-in account, each with its start station from the open data.
 */
interface AccountTrips {

    fun execute(): Observable<List<TripItem>>

    class AccountTripsImpl @Inject constructor(
        private val accountManager: Installation,
        private val tripService: TripService,
        private val openDataApi: OpenDataApi
    ) : AccountTrips {

        // Without an account the stream fails with Unauthenticated, which the self-care list does
        // not show as an error.
        override fun execute(): Observable<List<TripItem>> {
            val accountId = accountManager.id ?: return Observable.error(AccountsException.Unauthenticated())
            return tripService.getOnGoingTrips(accountId)
                .flatMap { trips ->
                    // The freshest stations only (cached ones come first), so each load answers once.
                    openDataApi.getAllStations().takeLast(1).map { stations ->
                        trips.map { trip -> TripItem(trip, null, stations.firstOrNull { it.id == trip.startStation }, null) }
                    }
                }
        }
    }
}
