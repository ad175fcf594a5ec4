/*
 * Fetches checkout information for the signed-in account, or returns an Observable that fails with
 * Unauthenticated when no one is signed in.
 */
package app.checkout

import account.AccountEditor
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.model.pay.CheckoutInfos
import io.reactivex.rxjava3.core.Observable
import gateway.CheckoutGateway
import javax.inject.Inject
import usecase.UseCase.NoArgUseCase

interface CheckoutQuery : NoArgUseCase<Observable<CheckoutInfos>> {

    class CheckoutQueryImpl @Inject constructor(
        private val repository: CheckoutGateway,
        private val authenticateUseCase: AccountEditor
    ) : CheckoutQuery {
        override fun build(): Observable<CheckoutInfos> = when {
            // Authentication is checked when build() is called, not at subscription, and a null
            // accountId in an authenticated state throws here instead of arriving as a stream
            // error.
            authenticateUseCase.state.isAuthenticated -> repository.getCheckoutInfos(authenticateUseCase.state.accountId!!)
            else -> Observable.error(AccountsException.Unauthenticated())
        }
    }
}
