package app.content

import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import java.util.UUID

/**
 * Entity class to represent a content.
 */
data class Content(
    val id: UUID,
    val locale: String,
    val contentType: ContentType,
    val body: String
)
