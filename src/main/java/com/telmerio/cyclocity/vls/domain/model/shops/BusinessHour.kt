package com.telmerio.cyclocity.vls.domain.model.shops

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import java.io.Serializable

/**
 * The opening hours of one day: up to two ranges, start to end. A day with neither is closed.
 */
data class BusinessHour(
    val day: DayOfWeek,
    val morning: Pair<LocalTime, LocalTime>?,
    val afternoon: Pair<LocalTime, LocalTime>?
) : Serializable {

    val isClosed: Boolean
        get() = morning == null && afternoon == null
}
