/*
 * Use case that takes an offer paired with a supplement and emits lists of Item through an
 * Observable.
 */
package app.offer.supplement

import app.offer.model.Item
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.supplements.Supplement
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface OfferSupplementsUseCase : UseCase<OfferSupplementsUseCase.Input, Observable<List<Item>>> {

    /**
     * Bundles both values because the use case takes a single input object.
     */
    data class Input(
            val offer: Offer,
            val supplement: Supplement,
    )
}
