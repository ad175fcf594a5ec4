/*
 * Declares a use case that takes an account identifier and emits the matching Account through an
 * Observable.
 */
package accountmail

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface AccountQuery : UseCase<AccountQuery.Input, Observable<Account>> {

    data class Input(val accountId: UUID)
}
