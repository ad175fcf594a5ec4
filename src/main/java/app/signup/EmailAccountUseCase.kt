/*
 * Deletes the user for an email only after that email's account has been resolved and loaded. The
 * account UUID is fetched by email, then the account is loaded with its items discarded, and the
 * user is deleted only when that load completes.
 */
package app.signup

import app.api.AccountApi
import app.api.UserApi
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import usecase.UseCase

interface EmailAccountUseCase : UseCase<EmailAccountUseCase.Input, Completable> {
    class EmailAccountUseCaseImpl @Inject constructor(
        private val accountsRepository: AccountApi,
        private val identitiesRepository: UserApi
    ) : EmailAccountUseCase {
        override fun execute(input: Input): Completable = accountsRepository
            .getAccountUUID(input.email)
            .flatMapCompletable {
                // Because andThen waits for the load to complete, an error while loading the
                // account ends the chain and the user is never deleted.
                accountsRepository.getAccount(it).ignoreElements().andThen(identitiesRepository.deleteUser(input.email))
            }
    }

    data class Input(
        val email: String
    )
}
