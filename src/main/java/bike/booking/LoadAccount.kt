/*
 * Loads the current account, stores it in output, then fetches its subscriptions and re-emits the
 * account for each subscriptions emission. isAccountLoaded tells callers whether output is safe to
 * read, because the lateinit throws before the first emission.
 */
package bike.booking

import app.accounts.GetCurrentAccount
import app.api.SubscriptionService
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface LoadAccount: UseCase.NoArgUseCase<Observable<Account>> {
    val output: Account
    val isAccountLoaded: Boolean

    class RealLoadAccount @Inject constructor(
        private val subscriptionsRepository: SubscriptionService,
        private val loadAccountUseCase: GetCurrentAccount
    ): LoadAccount{

        override lateinit var output: Account
        override val isAccountLoaded: Boolean
            get() = this::output.isInitialized

        /**
         * output is set before the subscriptions request, so isAccountLoaded becomes true even if
         * that request later fails. The subscriptions result itself is discarded.
         */
        override fun build(): Observable<Account> =
            loadAccountUseCase.execute(true)
                .doOnNext { output = it }
                .flatMap { account ->
                    subscriptionsRepository.getAll(account.id)
                        .map { account }
                }
    }
}
