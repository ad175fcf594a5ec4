/*
 * Looks up offers for an account and subscription by passing both ids to the offer repository,
 * always limited to the manual renewal type.
 */
package app.query

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.offers.RenewalType
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface SubscriptionOffersQuery :
    UseCase<SubscriptionOffersQuery.Input, Observable<List<Offer>>> {

    data class Input(val accountId: UUID, val subscriptionId: UUID)

    class SubscriptionOffersQueryImpl @Inject constructor(
        private val repository: OfferApi
    ) : SubscriptionOffersQuery {

        override fun execute(input: Input): Observable<List<Offer>> {
            // Other renewal types are never requested, and the repository's Observable is returned
            // as it is.
            return repository.getOffersByRenewal(input.accountId, input.subscriptionId, RenewalType.MANUAL)
        }
    }
}
