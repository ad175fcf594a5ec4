/*
 * Follows the signed-in account's ongoing trip and, when asked, its running duration. execute
 * clears earlier subscriptions and fails at once when signed out. It then loads the first ongoing
 * trip, which is also stored for getTrip, and maps it to outputs.
 */
package app.trips3

import account.AccountEditor
import app.api.TripService
import app.usecase.TripCounter
import app.usecase.TripCounter.Input as TripCounterInput
import app.usecase.TripCounter.Output as TripCounterOutput
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TripTracker @Inject constructor(
    private val tripsRepository: TripService,
    private val authenticateUseCase: AccountEditor
) : TripCounter {

    var currentTrip: Trip? = null
    private val disposables = CompositeDisposable()

    override fun execute(param: TripCounterInput): Observable<TripCounterOutput> {
        dispose()
        if (!authenticateUseCase.state.isAuthenticated)
            return Observable.error(AccountsException.Unauthenticated())

        // The !! throws if an authenticated state has no account id.
        val accountId = authenticateUseCase.state.accountId!!

        return loadTrip(accountId)
            .flatMap {
                // With debounce, each loaded trip starts a second load whose trips are emitted
                // only after 5 seconds pass with no newer one.
                if (param.withDebounce)
                    loadTrip(accountId).debounce(5, TimeUnit.SECONDS)
                else
                    Observable.just(it)
            }.flatMap {
                // With the counter, the trip is first emitted with a null duration and then once
                // per duration value. Example: durations 10 and 11 give (trip, null), (trip, 10),
                // (trip, 11).
                if (param.withCounter)
                    tripsRepository
                        .getTripDuration(it)
                        .map { duration -> TripCounterOutput(it, duration) }
                        .startWithItem(TripCounterOutput(it, null))
                else
                    Observable.just(TripCounterOutput(it, null))
            }
            .doOnSubscribe { disposables.add(it) }
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun getTrip(): Trip? {
        return currentTrip
    }

    /**
     * An empty list of ongoing trips makes first() throw, which surfaces as an error on the
     * stream.
     */
    private fun loadTrip(accountId: UUID): Observable<Trip> {
        return tripsRepository
            .getOnGoingTrips(accountId)
            .map { it.first() }
            .doOnNext { currentTrip = it }
    }
}
