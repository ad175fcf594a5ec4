/*
 * Implements the login use case: execute passes the email, and an update payload that
 * RequestMapper builds from the whole input, to the user API's updateUser, and returns that
 * Observable of the account.
 */
package contracts

import app.api.UserApi
import auth.User as UserAccount
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import mapping.RequestMapper
import usecase.UseCase

interface LoginUseCase: UseCase<LoginUseCase.Input, Observable<UserAccount>> {

    data class Input(
        val email: String,
        val password: String
    )

    class LoginUseCaseImpl @Inject constructor(
        private val identitiesRepository: UserApi
    ): LoginUseCase {

        /**
         * Refers to the RequestMapper object directly, so no mapper instance is created per use
         * case.
         */
        private val passwordEncoder = RequestMapper

        override fun execute(input: Input): Observable<UserAccount> {
            return identitiesRepository.updateUser(input.email, passwordEncoder.toUpdateUser(input))
        }
    }

}
