/*
 * A defect kind with an id, rating, order, code and an electric-bike flag.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects

import java.util.UUID

data class DefectType(
    val id: UUID,
    val rating: Int,
    val order: Int,
    val cdrCode: String,
    val isElectricBike: Boolean
)
