/*
 * Answers an account query by fetching the account with the given id from the account API,
 * returning that Observable unchanged; the second argument is always false.
 */
package app.account3

import accountmail.AccountQuery
import accountmail.AccountQuery.Input as AccountQueryInput
import app.api.AccountApi
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AccountUseCase @Inject constructor(
    private val accountsRepository: AccountApi
) : AccountQuery {

    override fun execute(input: AccountQueryInput): Observable<Account> {
        return accountsRepository.getAccount(input.accountId, false)
    }
}
