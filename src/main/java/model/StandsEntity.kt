package model

import androidx.room.Embedded

/**
 * Embedded stands of a station; the station gives each set its own column prefix.
 */
data class StandsEntity(
        @Embedded val availability: StationAvailabilityEntity,
        val capacity: Int
)
