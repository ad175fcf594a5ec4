/*
 * Holds a mail's message text together with its attachments.
 */
package mail

import com.telmerio.cyclocity.vls.domain.model.documents.Attachment

data class MailBody(
    val message: String,
    val attachments: List<Attachment>
)
