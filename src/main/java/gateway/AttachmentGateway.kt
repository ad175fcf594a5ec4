/*
 * Declares attachment operations keyed by a UUID: fetch, delete by a list of attachment ids, and
 * upload; each takes a refresh flag defaulting to true.
 */
package gateway

import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import document.Document as Document2
import document.DocumentCreatedModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

interface AttachmentGateway {

    fun getAttachment(
        uuid: UUID,
        refresh: Boolean = true
    ): Observable<Document2>

    /**
     * Signals only completion or error, carrying no result.
     */
    fun deleteAttachments(
        uuid: UUID,
        attachments: List<UUID>,
        refresh: Boolean = true
    ): Completable

    fun uploadAttachment(
        uuid: UUID,
        attachment: Attachment,
        refresh: Boolean = true
    ): Observable<DocumentCreatedModel>
}
