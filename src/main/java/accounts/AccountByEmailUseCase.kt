/*
 * Looks up a user account by email: the implementation passes the input's email straight to
 * UserApi.getUser and returns that Observable unchanged, with no mapping, caching or error
 * handling.
 */
package accounts

import app.api.UserApi
import auth.User as UserAccount
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface AccountByEmailUseCase : UseCase<AccountByEmailUseCase.AccountByEmailInput, Observable<UserAccount>> {

    data class AccountByEmailInput(val email: String)

    class AccountByEmailUseCaseImpl @Inject constructor(
        private val repository: UserApi
    ) : AccountByEmailUseCase {
        override fun execute(input: AccountByEmailInput): Observable<UserAccount> =
            repository.getUser(input.email)
    }
}
