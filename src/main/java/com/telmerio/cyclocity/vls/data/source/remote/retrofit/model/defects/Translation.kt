/*
 * Jackson-mapped language and name pair, nested inside Defect as its translation.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

import com.fasterxml.jackson.annotation.JsonProperty

data class Translation(
	@JsonProperty("language") val language: String,
	@JsonProperty("name") val name: String
)
