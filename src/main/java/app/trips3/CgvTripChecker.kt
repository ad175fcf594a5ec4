/*
 * Checks a trip by asking whether it is active and then whether it is payable; the emitted Boolean
 * is the payable answer. Each execute first clears subscriptions made by earlier calls.
 */
package app.trips3

import app.usecase.TripCheckUseCase
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import gateway.TripGateway
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class CgvTripChecker @Inject constructor(
    private val cgvRepository: TripGateway
) : TripCheckUseCase {

    private var disposables = CompositeDisposable()

    override fun execute(param: Trip): Single<Boolean> {
        dispose()

        return cgvRepository
            .isTripActive(param)
            .flatMap { cgvRepository.isTripPayable(param) }
            .doOnSubscribe { disposables.add(it) }
    }

    override fun dispose() {
        disposables.clear()
    }
}
