package model

/**
 * Embedded availability of a park: its total and free places, either of which may be unknown.
 */
data class AvailabilityEntity(
        val total: Int?,
        val free: Int?
)
