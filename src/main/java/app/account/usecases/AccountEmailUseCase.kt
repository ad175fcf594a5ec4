/*
 * Declares a use case contract that takes an email and an account id and returns an Observable of
 * ProcessResult2.
 */
package app.account.usecases

import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import usecase.UseCase

interface AccountEmailUseCase : UseCase<AccountEmailUseCase.Input, Observable<ProcessResult2>> {

    data class Input(
        val email: String,
        val accountId: UUID
    )

}
