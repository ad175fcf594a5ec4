package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.stationevents

/**
 * One page of a paged list. No mapper reads this yet; the fields follow app.model2.Page.
 */
data class Page<T>(
    val totalPages: Int,
    val totalElements: Int,
    val sort: List<Sort> = emptyList(),
    val last: Boolean,
    val numberOfElements: Int,
    val first: Boolean,
    val size: Int,
    val number: Int,
    val content: List<T> = emptyList()
) {
    data class Sort(
        val direction: String?,
        val property: String?,
        val ignoreCase: Boolean?,
        val nullHandling: String?,
        val ascending: Boolean?
    )
}
