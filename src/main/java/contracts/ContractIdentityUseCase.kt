/*
 * Implements the use case that asks the user API to reset the password for a contract's email, and
 * returns that API's Completable unchanged.
 */
package contracts

import app.api.UserApi
import auth.UpdateUser as UpdateUser2
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import usecase.UseCase

interface ContractIdentityUseCase: UseCase<ContractIdentityUseCase.Input, Completable> {

    data class Input(
        val contractName: String,
        val email: String
    )

    class ContractIdentityUseCaseImpl @Inject constructor(
        private val identitiesRepository: UserApi
    ): ContractIdentityUseCase {

        override fun execute(input: Input): Completable {
            // Only the email comes from the input; the payload's other two arguments are fixed.
            val user = UpdateUser2(input.email, null, "")
            return identitiesRepository.resetPassword(input.contractName, input.email, user)
        }
    }
}
