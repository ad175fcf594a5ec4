/*
 * Holds a single document UUID that can be reassigned after construction.
 */
package app.offer.model

import java.util.UUID

class DocumentHolder(var documentId: UUID)
