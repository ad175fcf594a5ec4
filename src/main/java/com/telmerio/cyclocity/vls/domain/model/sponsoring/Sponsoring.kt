package com.telmerio.cyclocity.vls.domain.model.sponsoring

import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * A sponsoring of the contract (such as the welcome image) and the document it shows.
 */
data class Sponsoring(
    val id: Long,
    val contractCode: String,
    val platform: Platform,
    val type: Type,
    val documentId: UUID,
    val active: Boolean,
    val createdAt: Date,
    val updatedAt: Date
) : Serializable {

    /** Built from storage, which names the contract code contract. */
    constructor(
        contract: String,
        id: Long,
        platform: Platform,
        type: Type,
        documentId: UUID,
        active: Boolean,
        createdAt: Date,
        updatedAt: Date
    ) : this(id, contract, platform, type, documentId, active, createdAt, updatedAt)

    val contract: String
        get() = contractCode

    enum class Platform {
        MOBILE,
        TERMINAL,
        WEB
    }

    enum class Type {
        WELCOME_IMAGE
    }
}
