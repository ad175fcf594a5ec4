/*
 * Builds the pieces of a complaint email for the remote layer. readAttachment loads a content Uri
 * into an Attachment that holds the whole file in memory. toMailBody or toRequestBodyPart then
 * turns those attachments into OkHttp multipart parts. toComplaintType converts the domain
 * complaint category to the remote one.
 */
package app.mapper3

import android.content.Context
import android.net.Uri
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email.ComplaintType
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email.MailBody
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import content.UriNameResolver
import mail.MailBody as MailBody2
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object MailMapper {
    /**
     * Each part uses the form field name attachments, the plural field sent with toMailBody. The
     * body is typed multipart/form-data, and the attachment's name becomes the part's filename.
     */
    private fun Attachment.toFormPart() =
        "multipart/form-data".toMediaType()
            .let { data.toRequestBody(it) }
            .let { MultipartBody.Part.createFormData("attachments", name, it) }

    private fun List<Attachment>.toFormParts() = this.map { it.toFormPart() }

    fun toComplaintType(model: com.telmerio.cyclocity.vls.domain.model.email.ComplaintType) =
        when (model) {
            com.telmerio.cyclocity.vls.domain.model.email.ComplaintType.TRIP -> ComplaintType.TRIP
            com.telmerio.cyclocity.vls.domain.model.email.ComplaintType.SUBSCRIPTION -> ComplaintType.SUBSCRIPTION
            com.telmerio.cyclocity.vls.domain.model.email.ComplaintType.PAYMENT -> ComplaintType.PAYMENT
            // PARK on the domain side maps to PARKING on the remote side. The other three
            // constants keep their names.
            com.telmerio.cyclocity.vls.domain.model.email.ComplaintType.PARK -> ComplaintType.PARKING
        }

    /**
     * The message passes through unchanged. The attachments are turned into parts in list order,
     * so an empty list gives a body with no parts.
     */
    fun toMailBody(model: MailBody2) = MailBody(model.message, model.attachments.toFormParts())

    /**
     * The byte array holds the whole content of the opened stream. A null stream gives an empty
     * attachment of size zero.
     */
    fun readAttachment(context: Context, uri: Uri, mimeType: String?): Attachment {
        val fileName = UriNameResolver.resolveDisplayName(context, uri)
        // ContentResolver.openInputStream can return null, and the next line turns that into an
        // empty array. It can also throw FileNotFoundException, which this method does not catch.
        val inputStream = context.contentResolver.openInputStream(uri)
        val fileBytes = inputStream?.use { it.readBytes() } ?: ByteArray(0)

        // The stream is read to its end and closed. The recorded size is the array length,
        // which equals the count read.

        return Attachment(fileName, uri.toString(), mimeType, fileBytes.size, fileBytes)
    }

    /**
     * Unlike toFormPart, this names the part attachment in the singular, so it fills a different
     * form field. The two builders are not interchangeable.
     */
    fun toRequestBodyPart(model: Attachment): MultipartBody.Part {
        val mediaType: MediaType = "multipart/form-data".toMediaType()
        val requestBody: RequestBody = model.data.toRequestBody(mediaType)

        return MultipartBody.Part.createFormData("attachment", model.name, requestBody)
    }
}
