package com.telmerio.cyclocity.vls.domain.model.shops

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * A shop of the contract: where it is, when it opens and what it offers.
 */
data class Shop(
    val id: UUID,
    val contractCode: String,
    val name: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val address: Address?,
    val businessHours: List<BusinessHour>,
    val services: List<Service>,
    val status: Status?,
    val contents: List<Content>,
    val location: Location?
) : Serializable {

    val isOpen: Boolean
        get() = status == Status.OPEN

    enum class Status {
        OPEN,
        CLOSED,
        TEMPORARILY_CLOSED,
        UNKNOWN
    }
}
