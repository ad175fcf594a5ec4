/*
 * Updates the signed-in account through the account API and keeps the last account it emits.
 * Authentication is checked when execute runs, not on subscription, so without it the API is never
 * called.
 */
package app.accounts2

import account.AccountEditor
import app.api.AccountApi
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.CompleteAccount2
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface AccountUseCase : UseCase<CompleteAccount2, Observable<Account>> {
    class AccountUseCaseImpl @Inject constructor(
        private val accountsRepository: AccountApi,
        private val authenticateUseCase: AccountEditor,
    ) : AccountUseCase {

        /**
         * Written on each emitted account; reading it before the first emission throws
         * UninitializedPropertyAccessException.
         */
        lateinit var currentAccount: Account

        override fun execute(input: CompleteAccount2): Observable<Account> {
            if (!authenticateUseCase.state.isAuthenticated) {
                return Observable.error(AccountsException.Unauthenticated())
            }
            // An authenticated state is assumed to carry an id; a null here throws
            // NullPointerException synchronously.
            val accountId: UUID = authenticateUseCase.state.accountId!!
            return accountsRepository.updateAccount(accountId, input, true).doOnNext { currentAccount = it }
        }
    }
}
