package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email

import okhttp3.MultipartBody

/**
 * Sent as multipart form data: the message and one part per attachment.
 */
data class MailBody(
    val message: String,
    val attachments: List<MultipartBody.Part>
)
