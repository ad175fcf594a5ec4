package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

/**
 * guid is the news id in UUID form; pubDate is a date in text.
 */
data class Item(
    val guid: String?,
    val pubDate: String?,
    val author: String,
    val title: String,
    val description: String?,
    val enclosure: Enclosure?
) {
    data class Enclosure(
        val url: String?
    )
}
