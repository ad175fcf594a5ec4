package app.query

import app.api.OfferApi
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import fo.m_2
import javax.inject.Inject
import usecase.UseCase

interface OfferGroupQuery : UseCase<OfferGroupQuery.Input, m_2<List<Offer>>> {

    data class Input(val offerGroupId: Long?)

    class OfferGroupQueryImpl @Inject constructor(
        private val repository: OfferApi
    ) : OfferGroupQuery {

        override fun execute(input: Input): m_2<List<Offer>> {
            // A null group id never reaches the repository; an empty list is handed to m_2.Y
            // instead.
            return if (input.offerGroupId != null) {
                repository.getAllOffersGroup(input.offerGroupId)
            } else {
                m_2.Y(emptyList())
            }
        }
    }
}
