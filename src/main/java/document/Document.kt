/*
 * Holds one file's bytes with its name, MIME type, optional expiry date and timestamps.
 */
package document

import java.util.Date
import java.util.UUID

data class Document (
	val id : UUID,
	val filename: String,
	val mimeType : String,
	val content: ByteArray,
	val expiredAt: Date?,
	val createdAt: Date,
	val updatedAt: Date
)
