/*
 * Cancels an account's subscription process and reports the outcome as a Completable. Execute
 * builds a Process request, marks it with a self-care origin when asked, and sends it through
 * ProcessService.cancelProcess. CheckNotUnsubscribed then turns the returned ProcessResult2 into
 * either completion or an error.
 */
package app.accounts

import app.api.ProcessService
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface UnsubscribeAccount : UseCase<UnsubscribeAccount.Input, Completable> {

    data class Input(val accountId: UUID, val cameFromSelfCare: Boolean)

    class Impl @Inject internal constructor(private val repository: ProcessService) : UnsubscribeAccount {
        override fun execute(input: Input): Completable {
            val process = Process.ProcessBuilder()
            // The self-care origin is added only when the caller says the request came from there;
            // otherwise the builder is sent as constructed.
            if (input.cameFromSelfCare) {
                process.withSelfcareOrigin()
            }
            return repository.cancelProcess(input.accountId, process).flatMapCompletable(CheckNotUnsubscribed)
        }

        /**
         * A result with isInError set is thrown inside flatMapCompletable, so it reaches
         * subscribers as an AccountsException.NotUnsubscribed error; any other result completes
         * normally.
         */
        internal object CheckNotUnsubscribed : Function<ProcessResult2, CompletableSource> {

            @Throws(AccountsException.NotUnsubscribed::class)
            override fun apply(processResult: ProcessResult2): CompletableSource {
                if (processResult.isInError) {
                    throw AccountsException.NotUnsubscribed()
                }
                return Completable.complete()
            }
        }
    }


}
