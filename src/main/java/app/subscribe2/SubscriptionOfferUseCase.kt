/*
 * Declares a use case that turns a subscribe action, the SubscribeUseCase output and the user's
 * offer choices into a stream of PackageInfo2, and also exposes one as offer. A nested predicate
 * type tests an Input and returns a Boolean.
 */
package app.subscribe2

import app.offers2.OfferSelection
import com.telmerio.cyclocity.vls.core.domain.model.offers.PackageInfo2
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface SubscriptionOfferUseCase :
  UseCase<SubscriptionOfferUseCase.Input, Observable<PackageInfo2>> {

    val offer: PackageInfo2

    data class Input(
      val action: SubscribeAction,
      val data: SubscribeUseCase.Output,
      val userChoices: OfferSelection
    )

    interface SubscriptionOfferPredicate {
        fun test(data: Input): Boolean
    }
}
