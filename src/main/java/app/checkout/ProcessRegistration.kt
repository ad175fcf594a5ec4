/*
 * Registers through registerCB for the signed-in account: execute checks authentication, forwards
 * the three input flags, rethrows any result flagged as in error as RegisterCB and stores each
 * accepted result in result.
 */
package app.checkout

import account.AccountEditor
import app.api.ProcessService
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import com.telmerio.cyclocity.vls.domain.processes.ProcessesException
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface ProcessRegistration : UseCase<ProcessRegistration.Input, Observable<ProcessResult2>> {

    class ProcessRegistrationImpl @Inject constructor(
        private val processesRepository: ProcessService,
        private val authenticateUseCase: AccountEditor
    ) : ProcessRegistration {
        override fun execute(input: Input): Observable<ProcessResult2> = when {
            authenticateUseCase.state.isAuthenticated -> processesRepository
                .registerCB(authenticateUseCase.state.accountId!!,
                    input.orphan, input.checkoutId, input.comeFromSelfcare)
                .doOnNext {
                    when {
                        // Throwing inside doOnNext ends the stream with that exception as its
                        // error, so subscribers never receive the failed result and result keeps
                        // its earlier value.
                        it.isInError -> throw ProcessesException.RegisterCB(it)
                        else -> result = it
                    }
                }
            else -> Observable.error(AccountsException.Unauthenticated())
        }

        /**
         * Assigned only from doOnNext after a non-error emission; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var result: ProcessResult2
    }

    data class Input(
        val orphan: Boolean,
        val checkoutId: String,
        val comeFromSelfcare: Boolean
    )
}
