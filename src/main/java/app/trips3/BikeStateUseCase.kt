/*
 * Resumes a trip as one Rx chain: it readies the Bluetooth hardware, fetches the trip's last bike
 * state with retries, and asks the gateway whether the trip is still active only for some states.
 * Each subscription is stored so that dispose can cancel any chain still running.
 */
package app.trips3

import app.usecase.ResumeTrip
import com.telmerio.cyclocity.vls.domain.model.cgv.BikeState
import io.reactivex.rxjava3.core.Single
import gateway.TripGateway
import io.reactivex.rxjava3.disposables.CompositeDisposable
import util.BikeStateProvider
import session.Installation
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BikeStateUseCase @Inject constructor(
    private val cgvRepository: TripGateway,
    private val accountManager: Installation
): ResumeTrip {

    private val disposables = CompositeDisposable()

    /**
     * UNKNOWN, CAN_NOT_BE_LOCKED and TECHNICAL_ISSUE defer to the gateway's view of the trip, and
     * every other state resolves to true at once.
     */
    private fun checkBikeState(input: ResumeTrip.Input, state: BikeState): Single<Boolean> =
        when(state) {
            BikeState.UNKNOWN,
            BikeState.CAN_NOT_BE_LOCKED,
            BikeState.TECHNICAL_ISSUE -> cgvRepository
                .isTripActive(trip = input.trip)
            else -> Single.just(true)
        }

    /**
     * The user is only prompted when the gateway is not ready and auto-enable is off, and in that
     * case the user's answer is the value enableHardware receives.
     */
    private fun checkPreconditions(input: ResumeTrip.Input): Single<Boolean> {
        // check if BLE is enabled, if the user account is created and ready and ask for enabling hardware
        return when {
            cgvRepository.isReady() -> Single.just(true)
            accountManager.isAutoEnableBluetooth -> Single.just(true)
            else -> input.askEnableBluetooth()
        }
            .flatMap { cgvRepository.enableHardware(it) }
    }

    override fun dispose() {
        disposables.clear()
    }

    override fun execute(input: ResumeTrip.Input): Single<Boolean> =
        checkPreconditions(input)
            .flatMap { BikeStateProvider.retryWithDelay(cgvRepository.getLastBikeState(trip = input.trip), 3, 3, TimeUnit.SECONDS) }
            .flatMap { checkBikeState(input, it) }
            .doOnSubscribe { disposables.add(it) }
}
