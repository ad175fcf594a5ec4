package app.query

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface OfferGroupQuery : UseCase<OfferGroupQuery.Input, Observable<List<Offer>>> {

    data class Input(val offerGroupId: Long?)

    class OfferGroupQueryImpl @Inject constructor(
        private val repository: OfferApi
    ) : OfferGroupQuery {

        override fun execute(input: Input): Observable<List<Offer>> {
            // A null group id never reaches the repository; an empty list is handed to Observable.just
            // instead.
            return if (input.offerGroupId != null) {
                repository.getAllOffersGroup(input.offerGroupId)
            } else {
                Observable.just(emptyList())
            }
        }
    }
}
