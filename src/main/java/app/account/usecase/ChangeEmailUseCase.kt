/*
 * Changes an account's email by turning the input into a process with RequestMapper and submitting
 * it to ProcessService.createTransaction for that account. The returned ProcessResult2 is then
 * reduced to a Completable that fails with the result's error code or completes. The
 * implementation receives ProcessService by injection.
 */
package app.account.usecase

import app.api.ProcessService
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import java.util.UUID
import mapping.RequestMapper
import usecase.UseCase

interface ChangeEmailUseCase : UseCase<ChangeEmailUseCase.Input, Completable>{
    data class Input(val accountId: UUID, val newEmail: String)

    class ChangeEmailUseCaseImpl @Inject constructor(private val repository: ProcessService): ChangeEmailUseCase{

        override fun execute(input: Input): Completable {
            // The mapper gets the whole input; accountId is also passed to createTransaction on
            // its own.
            val process = RequestMapper.toProcess(input)
            // Fails the completable when the process result reports an error
            return repository.createTransaction(input.accountId, process, true)
                    .flatMapCompletable { result: ProcessResult2 ->
                        if(result.isInError){
                            // RxJava turns an exception thrown in flatMapCompletable into onError,
                            // so subscribers get errorCode as the exception message.
                            throw Exception(result.errorCode)
                        } else{
                            Completable.complete()
                        }
                    }
        }
    }
}
