/*
 * Contract for the delivery step: loading choices, recording a selection, and checking the choice
 * as a Completable.
 */
package delivery.step

import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Delivery
import io.reactivex.rxjava3.core.Completable
import session.Disposable

interface DeliveryStepPresenter : Disposable {
    fun loadDeliveries()
    fun validateChoice(): Completable
    fun isDeliveryChosen(): Boolean
    fun selectDelivery(delivery: Delivery, isSelected: Boolean)
    val useCases: DeliveryUseCases
}
