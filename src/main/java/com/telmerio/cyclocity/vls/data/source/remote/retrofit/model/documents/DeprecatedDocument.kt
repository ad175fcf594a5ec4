/*
 * Jackson-mapped document record; only id is non-null and must parse as a UUID, while every other
 * field may be null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.UUID

data class DeprecatedDocument(
	@JsonProperty("id") val id: UUID,
	@JsonProperty("filename") val filename: String?,
	@JsonProperty("mimeType") val mimeType: String?,
	@JsonProperty("extension") val extension: String?,
	@JsonProperty("content") val content: ByteArray?,
	@JsonProperty("processed") val processed: Boolean?)
