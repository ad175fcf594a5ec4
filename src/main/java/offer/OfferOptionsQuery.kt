/*
 * Declares a use case that turns an Offer into an Observable list of Options and also exposes an
 * options list.
 */
package offer

import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.Option
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface OfferOptionsQuery : UseCase<Offer, Observable<List<Option>>> {
    val options: List<Option>
}
