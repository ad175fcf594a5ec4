/*
 * Converts use-case inputs into request objects. An email change becomes a process builder
 * carrying only the new email, and login credentials become an UpdateUser.
 */
package mapping

import app.account.usecase.ChangeEmailUseCase
import auth.UpdateUser
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import contracts.LoginUseCase

object RequestMapper {
    fun toProcess(input: ChangeEmailUseCase.Input): Process.ProcessBuilder {
        return Process.ProcessBuilder().withNewEmail(input.newEmail)
    }

    fun toUpdateUser(input: LoginUseCase.Input): UpdateUser {
        // Every UpdateUser mapped from a login has its context set to the fixed value
        // "update_user".
        return UpdateUser(
            email = input.email,
            password = input.password,
            context = "update_user"
        )
    }
}
