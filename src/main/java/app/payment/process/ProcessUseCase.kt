/*
 * Sends a transaction for regularization on an account and emits the ProcessResult2 as an
 * Observable. execute calls buildProcess, which fills a Process.ProcessBuilder from the
 * transaction's regulationId, amount and first sale, plus the credit motif, and passes it to
 * ProcessService.regularizeTransaction.
 */
package app.payment.process

import app.api.ProcessService
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.domain.model.invoices.Transaction
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface ProcessUseCase : UseCase<ProcessUseCase.Input, Observable<ProcessResult2>> {

    class ProcessUseCaseImpl @Inject constructor(
        private val repository: ProcessService,
    ) : ProcessUseCase {

        /**
         * Without a regulationId no process is built, the repository is never called, and Observable.empty()
         * is returned.
         */
        override fun execute(input: Input): Observable<ProcessResult2> = buildProcess(input)?.let { process ->
            repository.regularizeTransaction(input.accountId, process)
        } ?: Observable.empty()

        /**
         * Returns null when the transaction has no regulationId; otherwise that id becomes the
         * builder's transaction id.
         */
        fun buildProcess(input: Input): Process.ProcessBuilder? = input.transaction.regulationId?.let { tid ->

            val builder = Process.ProcessBuilder()
                .withTransactionId(tid)
                .withCreditMotif(input.creditMotif)
                .withAmount(input.transaction.amount)

            // Only the first sale is read; with no sales or a null subscriptionId, no subscription
            // id is set.
            input.transaction.sales.firstOrNull()?.subscriptionId?.also{ sid -> builder.withSubscriptionId(sid) }

            // Returns the builder itself, not a built Process, and execute passes it on as it is.
            builder
        }
    }

    /**
     * accountId chooses the account for the request, and creditMotif is copied into the process.
     */
    data class Input(
        val accountId: UUID,
        val creditMotif: String,
        val transaction: Transaction,
    )
}
