/*
 * Registers the signed-in account with RewardRegistry and returns the resulting device stream.
 * Authentication is checked when build runs, and any registry error is replaced by
 * MessagesException.Register.
 */
package messages

import account.AccountEditor
import app.session.SessionQuery
import app.subscription.RewardRegistry
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.messages.exception.MessagesException
import device.Device as Device2
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class MessagesBuilder @Inject constructor(
    private val messagesRepository: RewardRegistry,
    private val authenticateUseCase: AccountEditor,
) : SessionQuery {

    override fun build(): Observable<Device2> {
        if (!authenticateUseCase.state.isAuthenticated) {
            return Observable.error(AccountsException.Unauthenticated())
        }
        val uuid = authenticateUseCase.state.accountId!!

        // onErrorResumeWith discards the original error, so callers see only Register and never
        // the underlying cause.
        return messagesRepository.register(uuid).onErrorResumeWith(
            Observable.error(MessagesException.Register())
        )
    }
}
