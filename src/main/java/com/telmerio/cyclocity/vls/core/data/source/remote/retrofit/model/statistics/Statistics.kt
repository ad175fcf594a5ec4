package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.statistics

import org.threeten.bp.LocalDate

/**
 * No mapper reads this yet; the fields and constants follow the domain Statistics.
 */
data class Statistics(
    val statsType: Type,
    val periodTotal: Int,
    val periodicity: Period,
    val values: Map<LocalDate, Int> = emptyMap()
) {
    enum class Type {
        TRIPS_DURATIONS,
        TRIPS_COUNTS,
        TRIPS_COUNTS_ELEC,
        TRIPS_COUNTS_MECA,
        TRIPS_REWARDS
    }

    enum class Period {
        WEEK,
        MONTH,
        YEAR
    }
}
