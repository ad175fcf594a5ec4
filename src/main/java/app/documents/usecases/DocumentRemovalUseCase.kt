/*
 * Removes one document of an account by wrapping its id in a single-element list for the gateway's
 * list-based delete, and returns the gateway's Completable unchanged.
 */
package app.documents.usecases

import gateway.AttachmentGateway
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface DocumentRemovalUseCase : UseCase<DocumentRemovalUseCase.Input, Completable> {

    class DefaultDocumentRemovalUseCase @Inject constructor(
        private val repository: AttachmentGateway
    ) : DocumentRemovalUseCase {

        override fun execute(input: Input): Completable {
            // listOf lets the list-based gateway call serve a single document.
            return repository.deleteAttachments(input.accountId, listOf(input.documentId))
        }

    }

    data class Input(
        val accountId: UUID,
        val documentId: UUID
    )

}
