/*
 * Serializable record of one terms document: version, kind, optional amendment level, optional
 * validity dates, a stored validity flag and an optional document id.
 */
package com.telmerio.cyclocity.vls.core.domain.model.offers.cgau

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class CGAU(
        val version: String,
        val type: Type,
        val amendmentLevel: CGAUAmendmentLevel?,
        val validityStart: Date?,
        val validityEnd: Date?,
        val isValid: Boolean,
        val documentId: UUID?
) : Serializable {

    enum class Type {
        VLS,
        VLD,
        PARKING;
    }
}
