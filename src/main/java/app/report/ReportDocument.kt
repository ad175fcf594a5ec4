package app.report

import java.io.Serializable
import java.util.UUID

/**
 * A document the backend hands out (an invoice, terms, a logo): its name, type and content.
 */
data class ReportDocument(
    val id: UUID,
    val filename: String?,
    val mimeType: String?,
    val translation: DocumentLogo?
) : Serializable {

    val fileName: String?
        get() = filename

    val content: DocumentLogo?
        get() = translation

    val documentLogo: DocumentLogo?
        get() = translation
}
