/*
 * Maps remote document DTOs to the document model and reduces a creation response to its
 * documentId. toModel passes all seven fields positionally in the order id, filename, mimeType,
 * content, expiredAt, createdAt, updatedAt, so that order must match the model constructor.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.DocumentCreated
import document.Document as Document2
import document.DocumentCreatedModel

object DocumentMapper {
    fun toModel(dto: com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.Document) = dto.run {
        Document2(
            id,
            filename,
            mimeType,
            content,
            expiredAt,
            createdAt,
            updatedAt
        )
    }

    fun toCreatedModel(dto: DocumentCreated) = DocumentCreatedModel(dto.documentId)
}
