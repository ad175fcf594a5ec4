/*
 * A service contract with its names, language, currency, timezone, link, timestamps as text,
 * aliases, languages, geographic position and feature settings. The list fields default to empty
 * when the object is built in code.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract

data class Contract(
    val id: Int,
    val name: String?,
    val commercialName: String?,
    val language: String?,
    val kiwiName: String?,
    val currency: String?,
    val timezone: String?,
    val url: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val aliases: List<Alias> = emptyList(),
    val contractLanguages: List<ContractLanguage> = emptyList(),
    val geoPosition: GeoPosition?,
    val features: List<Feature> = emptyList()
) {
    /**
     * Reference position of the contract; once a position is present, both coordinates are
     * required.
     */
    data class GeoPosition(
        val latitude: Double,
        val longitude: Double
    )
}
