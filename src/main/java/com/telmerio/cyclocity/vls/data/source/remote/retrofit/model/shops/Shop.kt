/*
 * The shop record as the backend sends it. Only id, contract name and name are always present; the
 * dates, address, status and the lists of hours, services and texts may all be null, and each list
 * holds the remote shapes from this package.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.shops

import java.util.Date
import java.util.UUID

data class Shop(
    val id: UUID,
    val contractName: String,
    val name: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val address: Address?,
    val businessHours: List<BusinessHour>?,
    val services: List<ShopService>?,
    val status: ShopStatus?,
    val content: List<Content>?
) {
    enum class ShopStatus {
        OPEN,
        CLOSED,
        TEMPORARILY_CLOSED,
        UNKNOWN
    }
}
