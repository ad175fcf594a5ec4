package account

import app.api.AccountApi
import fo.a_2
import io.d_2
import java.util.UUID
import javax.inject.Inject
import session.Installation
import usecase.UseCase

interface AccountSyncUseCase : UseCase.NoArgUseCase<a_2> {

    class AccountSyncUseCaseImpl @Inject constructor(
        private val accountManager: Installation,
        private val accountsRepository: AccountApi
    ) : AccountSyncUseCase {

        // Fetches and stores the account id when an email is known but no id is stored yet
        override fun build(): a_2 {
            val email = accountManager.tag
            // Fetches only when an email is stored and no id is stored yet. Otherwise a_2.h() is
            // returned and nothing is fetched.
            return if (email != null && accountManager.id == null) {
                // The fetched id and the email read above are both written back through
                // accountManager.
                accountsRepository.getAccountUUID(email)
                    .C(AccountIdSaver(accountManager))
                    .A { accountManager.setTag(email) }
                    .X()
            } else a_2.h()
        }

        /**
         * Stores each received UUID as the account id.
         */
        private class AccountIdSaver(private val accountManager: Installation) : d_2<UUID> {
            override fun accept(accountId: UUID) =
                accountManager.setId(accountId)
        }
    }
}
