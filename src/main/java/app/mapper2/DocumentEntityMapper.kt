/*
 * Copies the seven document fields between the stored Document2 and the domain Document, one
 * function each way, with no conversion or state. A field added to either type must be added to
 * both functions.
 */
package app.mapper2

import app.data.entity.Document2
import document.Document

/**
 * Document entity mapper: translates the stored document to the domain and back, field for field.
 */
object DocumentEntityMapper {

    fun map(entity: Document2): Document {
        // Named arguments keep each field matched even if either constructor's parameter order
        // changes.
        return Document(
            id = entity.id,
            filename = entity.filename,
            mimeType = entity.mimeType,
            content = entity.content,
            expiredAt = entity.expiredAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }

    fun toEntity(model: Document): Document2 {
        return Document2(
            id = model.id,
            filename = model.filename,
            mimeType = model.mimeType,
            content = model.content,
            expiredAt = model.expiredAt,
            createdAt = model.createdAt,
            updatedAt = model.updatedAt
        )
    }
}
