/*
 * Loads the signed-in account: it checks AccountEditor's authentication state, fails at once when
 * no one is signed in, and otherwise fetches the account by the stored id, using the Boolean input
 * as the refresh flag. Each emitted account is kept for later synchronous reads through the
 * account property.
 */
package app.accounts

import account.AccountEditor
import app.api.AccountApi
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import usecase.UseCase

interface GetCurrentAccount : UseCase<Boolean, Observable<Account>> {
    val account: Account

    class Impl @Inject
    internal constructor(
        private val accountsRepository: AccountApi,
        private val authenticateUseCase: AccountEditor
    ) :
        GetCurrentAccount {

        lateinit var output: Account

        // Throws UninitializedPropertyAccessException until a stream from execute has emitted at
        // least once.
        override val account: Account
            get() = output

        override fun execute(input: Boolean): Observable<Account> {
            if (!authenticateUseCase.state.isAuthenticated) {
                return Observable.error(AccountsException.Unauthenticated())
            }
            // The !! relies on an authenticated state carrying a non-null accountId; a null id
            // throws here, outside the returned Observable.
            val id = authenticateUseCase.state.accountId!!
            return accountsRepository.getAccount(id, input).doOnNext(Consumer<Account> { output = it })
        }
    }
}
