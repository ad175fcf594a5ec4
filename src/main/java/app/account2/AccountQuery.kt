/*
 * Updates an account's address: execute turns the Input into a patch object that holds only the
 * address, then passes the account id and that patch to AccountApi.patch and returns its
 * Observable of Account unchanged.
 */
package app.account2

import app.api.AccountApi
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.account.PatchAccount2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface AccountQuery : UseCase<AccountQuery.Input, Observable<Account>> {

    class AccountQueryImpl @Inject constructor(
        private val repository: AccountApi
    ) : AccountQuery {

        override fun execute(input: Input): Observable<Account> {
            val patchAccount = toAccountUpdate(input)
            return repository.patch(input.accountId, patchAccount)
        }

        fun toAccountUpdate(input: Input): PatchAccount2 {
            // Only address is supplied, so every other PatchAccount2 parameter keeps its declared
            // default.
            return PatchAccount2(address = input.address)
        }
    }

    data class Input(
        val accountId: UUID,
        val address: Address
    )
}
