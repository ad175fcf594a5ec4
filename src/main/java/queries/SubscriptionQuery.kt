/*
 * Defines the subscription lookup: the input names a subscription by account id and subscription
 * id, plus a refresh flag. Impl hands all three to the injected SubscriptionService and returns
 * its Observable.
 */
package queries

import app.api.SubscriptionService
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

/**
 * Contrat des données d'abonnement.
 */
interface SubscriptionQuery : UseCase<SubscriptionQuery.Input, Observable<Subscription>> {

    /**
     * Paramètres.
     */
    data class Input(val accountId: UUID, val subscriptionId: UUID, val refresh: Boolean)

    /**
     * Implémentation.
     */
    class Impl @Inject constructor(
        private val repository: SubscriptionService
    ) : SubscriptionQuery {

        /**
         * refresh is forwarded unchanged as useCache.
         */
        override fun execute(input: Input): Observable<Subscription> =
            repository.get(
                accountId = input.accountId,
                subscriptionId = input.subscriptionId,
                useCache = input.refresh
            )

    }

}
