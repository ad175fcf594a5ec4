/*
 * Describes one rewards setting of a contract: which rule or valuation it is, whether it is
 * enabled, its i18n key and the reward it grants. Both name and type are nullable.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rewards

import java.util.UUID

data class Configuration(
    val id: UUID?,
    val contractName: String,
    val name: Name?,
    val type: Type?,
    val i18nKey: String,
    val enable: Boolean,
    val reward: Int
) {
    enum class Name {
        START_STATION_FULL,
        END_STATION_EMPTY,
        RATE_BIKE,
        START_TRIP_OVERFLOW,
        TRIP_BONUS,
        MIGRATE_BONUS,
        CURRENCY,
        PROMOCODE,
        BIKE_BOOKING,
        UNKNOWN
    }

    enum class Type {
        RULE,
        VALUATION,
        UNKNOWN
    }
}
