package model

/**
 * Embedded bike and dock counts of a set of stands. mechanicalInternal holds the bikes with a
 * removable battery (see OpenDataMapper).
 */
data class StationAvailabilityEntity(
        val bikes: Int,
        val mechanical: Int,
        val electrical: Int,
        val electricalInternal: Int,
        val mechanicalInternal: Int,
        val docks: Int,
        val docksAvailable: Int
)
