package com.telmerio.cyclocity.vls.core.domain.model.statistics

import org.threeten.bp.LocalDate

/**
 * values maps each date to a number, while periodTotal is stored as given and never recomputed
 * from values.
 */
data class Statistics(
        val statsType: Type,
        val periodTotal: Int,
        val periodicity: Period,
        val values: Map<LocalDate, Int>
) {
    /**
     * @property TRIPS_DURATIONS Statistics for trips durations
     * @property TRIPS_COUNTS Statistics for trips counts (manual + electric)
     * @property TRIPS_COUNTS_ELEC Statistics for electric trips counts
     * @property TRIPS_COUNTS_MECA Statistics for manual trips counts
     * @property TRIPS_REWARDS Statistics for trips rewards
     */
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
