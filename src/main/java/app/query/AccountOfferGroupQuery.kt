package app.query

import app.api.AccountApi
import app.model.EligibleOffer
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface AccountOfferGroupQuery :
    UseCase<AccountOfferGroupQuery.Input, Observable<List<EligibleOffer>>> {

    data class Input(val accountId: UUID, val offerGroupId: Long?)

    class AccountOfferGroupQueryImpl @Inject constructor(
        private val repository: AccountApi
    ) : AccountOfferGroupQuery {

        override fun execute(input: Input): Observable<List<EligibleOffer>> {
            // Without a group id the repository is not called and the account id goes unused; an
            // empty list goes to Observable.just instead.
            return if (input.offerGroupId != null) {
                // The repository takes the group id first, then the account id, the reverse of the
                // order in Input.
                repository.getEligibleOffers(input.offerGroupId, input.accountId)
            } else {
                Observable.just(emptyList())
            }
        }
    }
}
