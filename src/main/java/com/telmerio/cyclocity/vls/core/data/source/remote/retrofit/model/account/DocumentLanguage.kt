/*
 * One language version of a document: its locale as text and its raw content bytes.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account

import java.util.UUID

data class DocumentLanguage(
    val id: UUID,
    val locale: String?,
    val content: ByteArray?
)
