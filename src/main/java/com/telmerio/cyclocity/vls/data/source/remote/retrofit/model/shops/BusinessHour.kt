package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime

/**
 * One opening time range on one day of the week.
 */
data class BusinessHour(
    val dayOfWeek: DayOfWeek,
    val startTime: LocalTime,
    val endTime: LocalTime
)
