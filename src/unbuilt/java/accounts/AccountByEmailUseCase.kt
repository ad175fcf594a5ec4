package accounts

import app.api.UserApi
import auth.UserAccount
import fo.m_2
import javax.inject.Inject
import usecase.UseCase

interface AccountByEmailUseCase : UseCase<AccountByEmailUseCase.AccountByEmailInput, m_2<UserAccount>> {

    data class AccountByEmailInput(val email: String)

    class AccountByEmailUseCaseImpl @Inject constructor(
        private val repository: UserApi
    ) : AccountByEmailUseCase {
        /**
         * The email goes to the repository as given, with no trimming or case change here.
         */
        override fun execute(input: AccountByEmailInput): m_2<UserAccount> =
            repository.getUser(input.email)
    }
}
