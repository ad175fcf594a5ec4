/*
 * Tracks a trip's bike state as a stream that retries after failures and completes once the bike
 * is hanged. Each execute clears earlier subscriptions. Each state from the gateway is paired with
 * the previous output's state, and the newest output is kept in lastState.
 */
package app.trips3

import com.telmerio.cyclocity.vls.domain.map.exception.CGVException
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeState
import app.usecase.BikeStateTrackingUseCase.Input as BikeStateTrackingInput
import app.usecase.BikeStateTrackingUseCase.Output as BikeStateTrackingOutput
import app.usecase.BikeStateTrackingUseCase
import gateway.TripGateway
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CgvStateTracker @Inject constructor(
    private val cgvRepository: TripGateway
) : BikeStateTrackingUseCase {

    private var disposables = CompositeDisposable()
    /**
     * Kept across execute calls, so a new stream's first output is paired with the state left by
     * the previous stream.
     */
    var lastState: BikeStateTrackingOutput? = null

    override fun execute(param: BikeStateTrackingInput): Observable<BikeStateTrackingOutput> {
        dispose()

        // Example: LOCKED, then an error, then HANGED gives (LOCKED, none), then after a 5-second
        // wait (HANGED, UNKNOWN), and then completion. The input's retry hook runs before each
        // retry. A disabled-hardware error ends the stream instead.
        return cgvRepository
            .getBikeStates(param.trip)
            .map { BikeStateTrackingOutput(it, lastState?.state) }
            .doOnNext { lastState = it }
            .onErrorResumeNext { throwable: Throwable -> param.doOnRetry(throwable).andThen(Observable.error(throwable)) }
            .retryWhen { it.flatMap { throwable -> resolveRetryDelay(throwable) } }
            .takeUntil(Predicate { it.state == BikeState.HANGED })
            .doOnSubscribe { disposables.add(it) }
    }

    // Retries after a delay, unless the hardware is disabled
    private fun resolveRetryDelay(throwable: Throwable): Observable<Long> {
        lastState = BikeStateTrackingOutput(BikeState.UNKNOWN, lastState?.state)
        return if (throwable is CGVException.HardwareDisabled)
            Observable.error(throwable)
        else
            Observable.timer(5, TimeUnit.SECONDS)
    }

    override fun dispose() {
        disposables.clear()
    }
}
