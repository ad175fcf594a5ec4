/*
 * Uploads an attachment for an account through AttachmentGateway and emits only the id of what the
 * gateway returns. The interface fixes the input shape, and the nested default class is the
 * injectable implementation.
 */
package app.documents.usecases

import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import gateway.AttachmentGateway
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface AttachmentUploadUseCase : UseCase<AttachmentUploadUseCase.Input, Observable<UUID>> {

    class DefaultAttachmentUploadUseCase @Inject constructor(
        private val repository: AttachmentGateway
    ) : AttachmentUploadUseCase {

        override fun execute(input: Input): Observable<UUID> {
            return repository.uploadAttachment(input.accountId, input.attachment)
                .map { it.id }
        }

    }

    data class Input(
        val accountId: UUID,
        val attachment: Attachment
    )

}
