/*
 * A stored document with file name, MIME type and one optional translated copy, whose raw bytes
 * sit in DocumentLanguage.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import java.util.UUID

data class Document(
    val id: UUID,
    val filename: String?,
    val mimeType: String?,
    val translations: DocumentLanguage?
)
