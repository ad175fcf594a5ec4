package app.report

import java.io.Serializable
import java.util.UUID

/**
 * The content of a document in one locale, as Base64 text.
 */
data class DocumentLogo(
    val id: UUID,
    val locale: String?,
    val content: String?
) : Serializable {

    val data: String?
        get() = content

    val base64: String?
        get() = content
}
