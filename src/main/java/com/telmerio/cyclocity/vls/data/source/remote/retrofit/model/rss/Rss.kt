/*
 * A parsed RSS feed: one channel whose items default to an empty list.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss

data class Rss(
    val channel: Channel
) {
    data class Channel(
        val items: List<Item> = emptyList()
    )
}
