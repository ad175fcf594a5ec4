package gateway

import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import document.Document2
import document.DocumentCreatedModel
import fo.a_2
import fo.m_2
import java.util.UUID

interface AttachmentGateway {

    fun get(
        uuid: UUID,
        refresh: Boolean = true
    ): m_2<Document2>

    /**
     * Takes several attachment ids in one call; every method here defaults refresh to true.
     */
    fun delete(
        uuid: UUID,
        attachments: List<UUID>,
        refresh: Boolean = true
    ): a_2

    fun upload(
        uuid: UUID,
        attachment: Attachment,
        refresh: Boolean = true
    ): m_2<DocumentCreatedModel>
}
