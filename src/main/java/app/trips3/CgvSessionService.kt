/*
 * Checks whether a trip can be stopped: it enables the hardware, asking the user if needed, checks
 * through retryWithDelay that the trip is active, then reports whether it is payable.
 */
package app.trips3

import app.usecase.StopTrip
import app.usecase.StopTrip.Input as StopTripInput
import io.reactivex.rxjava3.core.Single
import gateway.TripGateway
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import session.Installation
import util.BikeStateProvider

class CgvSessionService @Inject constructor(
    private val cgvRepository: TripGateway,
    private val accountManager: Installation
) : StopTrip {

    // Disposables
    private var disposables = CompositeDisposable()

    /**
     * True skips asking when the gateway is ready or auto-enable is set; otherwise
     * askEnableBluetooth supplies the flag for enableHardware.
     */
    private fun checkPreconditions(command: StopTripInput) =
        (if (cgvRepository.isReady()) Single.just(true)
        else if (accountManager.isAutoEnableBluetooth) Single.just(true)
        else command.askEnableBluetooth()).flatMap { cgvRepository.enableHardware(it) }

    override fun execute(input: StopTripInput) = checkPreconditions(input)
        .flatMap { BikeStateProvider.retryWithDelay(cgvRepository.isTripActive(input.trip), 3L, 3L, TimeUnit.SECONDS) }
        .flatMap { cgvRepository.isTripPayable(input.trip) }
        .doOnSubscribe(disposables::add)

    /**
     * clear disposes every tracked subscription but leaves the container usable for later execute
     * calls.
     */
    override fun dispose() = disposables.clear()
}
