package model

/**
 * Embedded outline of a station, stored in one column through the list converter.
 */
data class ShapeEntity(
        val coordinates: List<Coordinates2>
)
