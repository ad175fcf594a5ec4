/*
 * Declares a use case that takes a subscribe action, the SubscribeUseCase output, the user's offer
 * choices and a selfcare flag, and returns a Completable.
 */
package app.subscribe2

import app.offers2.OfferSelection
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.core.Completable
import usecase.UseCase

interface SubscribeFromSelfcareUseCase :
  UseCase<SubscribeFromSelfcareUseCase.Input, Completable> {
    data class Input(
        val action: SubscribeAction,
        val data: SubscribeUseCase.Output,
        val userChoices: OfferSelection,
        val comeFromSelfcare: Boolean
    )
}
