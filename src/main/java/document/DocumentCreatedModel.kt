package document

import java.util.UUID

/**
 * The id of a document the backend has just stored.
 */
data class DocumentCreatedModel(val id: UUID)
