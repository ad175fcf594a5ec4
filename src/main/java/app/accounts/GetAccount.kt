/*
 * Loads one account by id by passing the id and refresh flag straight to AccountApi and returning
 * its Observable unchanged.
 */
package app.accounts

import app.api.AccountApi
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface GetAccount : UseCase<GetAccount.Input, Observable<Account>> {
    /**
     * refresh defaults to true when a caller gives only the id.
     */
    data class Input(val accountId: UUID, val refresh: Boolean = true)

    class Impl @Inject
    internal constructor(private val accountsRepository: AccountApi) : GetAccount {

        override fun execute(input: Input): Observable<Account> {
            return accountsRepository.getAccount(input.accountId, input.refresh)
        }
    }
}
