package com.telmerio.vls.app.statistics

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telmerio.cyclocity.vls.core.domain.model.statistics.Statistics
import com.telmerio.vls.ljubljana.R

/**
 * One row of the statistics screen: a type and its amount, null while none is known.
 */
data class StatisticsItem(val type: Type, val value: Int?) {

    enum class MeasureUnit(@StringRes val label: Int) {
        MINUTES(R.string.unit_minute),
        POINTS(R.string.reward_points)
    }

    /**
     * Each type reads the statistics of [statisticsType] and shows [icon], [title] and the [unit]
     * label. Both duration rows read TRIPS_DURATIONS: the total as given, the average computed from
     * it, which is why the average alone carries the info mark.
     */
    enum class Type(
        val statisticsType: Statistics.Type,
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        val unit: MeasureUnit?,
        val hasInfo: Boolean
    ) {
        TRIPS_DURATION(Statistics.Type.TRIPS_DURATIONS, R.drawable.ic_chrono_blanc, R.string.statistics_trips_duration, MeasureUnit.MINUTES, true),
        TRIPS_ELECTRICAL(Statistics.Type.TRIPS_COUNTS_ELEC, R.drawable.ic_bike_electric, R.string.statistics_trips_electrical, null, false),
        TRIPS_NUMBER(Statistics.Type.TRIPS_COUNTS, R.drawable.ic_bike, R.string.statistics_trips_number, null, false),
        TRIPS_DURATION_TOTAL(Statistics.Type.TRIPS_DURATIONS, R.drawable.ic_chrono_blanc, R.string.statistics_trips_duration_total, MeasureUnit.MINUTES, false),
        TRIPS_REWARDS(Statistics.Type.TRIPS_REWARDS, R.drawable.ic_badge_reward, R.string.statistics_trips_rewards, MeasureUnit.POINTS, false)
    }
}
