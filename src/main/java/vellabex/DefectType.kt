/*
 * Holds a defect type's id, rating, ordering value, code and electric-bike flag.
 */
package vellabex

import java.util.UUID

data class DefectType(
    val id: UUID,
    val rating: Int,
    val order: Int,
    val cdrCode: String,
    val isElectricBike: Boolean
)
