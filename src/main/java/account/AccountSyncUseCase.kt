package account

import app.api.AccountApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID
import javax.inject.Inject
import session.Installation
import usecase.UseCase

interface AccountSyncUseCase : UseCase.NoArgUseCase<Completable> {

    class AccountSyncUseCaseImpl @Inject constructor(
        private val accountManager: Installation,
        private val accountsRepository: AccountApi
    ) : AccountSyncUseCase {

        // Fetches and stores the account id when an email is known but no id is stored yet
        override fun build(): Completable {
            val email = accountManager.email
            // Fetches only when an email is stored and no id is stored yet. Otherwise Completable.complete() is
            // returned and nothing is fetched.
            return if (email != null && accountManager.id == null) {
                // The fetched id and the email read above are both written back through
                // accountManager.
                accountsRepository.getAccountUUID(email)
                    .doOnNext(AccountIdSaver(accountManager))
                    .doOnError { accountManager.removeAccount(email) }
                    .ignoreElements()
            } else Completable.complete()
        }

        /**
         * Stores each received UUID as the account id.
         */
        private class AccountIdSaver(private val accountManager: Installation) : Consumer<UUID> {
            override fun accept(accountId: UUID) =
                accountManager.setId(accountId)
        }
    }
}
