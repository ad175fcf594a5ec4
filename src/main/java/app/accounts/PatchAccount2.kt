/*
 * Applies a partial update to one account by forwarding the id and patch model to AccountApi and
 * returning its Observable of the updated Account.
 */
package app.accounts

import app.api.AccountApi
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface PatchAccount2 : UseCase<PatchAccount2.Input, Observable<Account>> {

    /**
     * The core-model type is written fully qualified because inside this interface the simple name
     * PatchAccount2 refers to the interface itself.
     */
    data class Input(val accountId: UUID, val patchAccount: com.telmerio.cyclocity.vls.core.domain.model.account.PatchAccount2)

    class Impl @Inject internal constructor(
        private val accountsRepository: AccountApi
    ) : PatchAccount2 {

        override fun execute(input: Input): Observable<Account> =
            accountsRepository.patch(input.accountId, input.patchAccount)
    }
}
