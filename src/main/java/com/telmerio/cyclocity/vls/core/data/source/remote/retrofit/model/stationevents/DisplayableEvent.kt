/*
 * A station event to show to users: whether it opens or closes, its nature, its time window, its
 * priority, the stations it affects and its localized text.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.stationevents

import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * No mapper reads this yet; the fields follow app.model2.DisplayableEvent one to one.
 */
data class DisplayableEvent(
    val id: UUID,
    val type: Type,
    val nature: Nature,
    val startDate: Date?,
    val endDate: Date?,
    val highPriority: Boolean?,
    val stations: List<Station> = emptyList(),
    val content: Content
) {
    enum class Type {
        OPENING,
        CLOSING
    }

    /**
     * Nature of the event, with OTHER as the last constant.
     */
    enum class Nature {
        CONSTRUCTION,
        WORKS,
        DETERIORATION,
        EVENT,
        BROKEN,
        OTHER
    }

    /**
     * A station reference by numeric code, with an optional label.
     */
    data class Station(
        val code: Int,
        val label: String?
    )

    /**
     * Title and description in one locale.
     */
    data class Content(
        val language: Locale,
        val title: String,
        val description: String
    )
}
