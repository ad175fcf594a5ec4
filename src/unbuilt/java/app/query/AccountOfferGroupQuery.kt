package app.query

import app.api.AccountApi
import app.offer.EligibleOffer
import fo.m_2
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface AccountOfferGroupQuery :
    UseCase<AccountOfferGroupQuery.Input, m_2<List<EligibleOffer>>> {

    data class Input(val accountId: UUID, val offerGroupId: Long?)

    class AccountOfferGroupQueryImpl @Inject constructor(
        private val repository: AccountApi
    ) : AccountOfferGroupQuery {

        override fun execute(input: Input): m_2<List<EligibleOffer>> {
            // Without a group id the repository is not called and the account id goes unused; an
            // empty list goes to m_2.Y instead.
            return if (input.offerGroupId != null) {
                // The repository takes the group id first, then the account id, the reverse of the
                // order in Input.
                repository.getEligibleOffers(input.offerGroupId, input.accountId)
            } else {
                m_2.Y(emptyList())
            }
        }
    }
}
