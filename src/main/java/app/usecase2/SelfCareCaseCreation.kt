/*
 * Callers build an Input and pass it to execute. Impl converts the case with toProcess and returns
 * the process service's stream as it comes.
 */
package app.usecase2

import app.api.ProcessService
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

/**
 * Opens a self-care case for an account: the case goes to the backend as a case-creation process.
 */
interface SelfCareCaseCreation : UseCase<SelfCareCaseCreation.Input, Observable<ProcessResult2>> {

    /**
     * Pairs the account the case is opened for with the case itself.
     */
    data class Input(val accountId: UUID, val selfCareCreateCase: SelfCareCreateCase)

    class Impl @Inject constructor(private val processService: ProcessService) : SelfCareCaseCreation {

        /**
         * The process type is fixed, so every case created here starts the same kind of process
         * under the given account.
         */
        override fun execute(input: Input): Observable<ProcessResult2> =
            processService.startProcess(input.accountId, Process.Type.CREATE_SALESFORCE_CASE, input.selfCareCreateCase.toProcess())
    }
}
