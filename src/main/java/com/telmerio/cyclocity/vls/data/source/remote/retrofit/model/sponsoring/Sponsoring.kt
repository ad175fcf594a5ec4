/*
 * The sponsoring record as the backend sends it, matching the domain Sponsoring field by field,
 * with its own copies of the Platform and Type enums.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.sponsoring

import java.util.Date
import java.util.UUID

data class Sponsoring(
    val id: Long,
    val contractCode: String,
    val platform: Platform,
    val type: Type,
    val documentId: UUID,
    val active: Boolean,
    val createdAt: Date,
    val updatedAt: Date
) {
    enum class Platform {
        MOBILE,
        TERMINAL,
        WEB
    }

    enum class Type {
        WELCOME_IMAGE
    }
}
