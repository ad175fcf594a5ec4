/*
 * Jackson-mapped defect entry; the JSON key cdrCode fills code, and translation may be null.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

import com.fasterxml.jackson.annotation.JsonProperty

data class Defect(
	@JsonProperty("cdrCode") val code: String,
	@JsonProperty("label") val label: String,
	@JsonProperty("rating") val rating: Int,
	@JsonProperty("translation") val translation: Translation?,
	@JsonProperty("rank") val rank: Int
)
