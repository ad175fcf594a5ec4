/*
 * A CGAU terms version of one type, with its amendment level, validity window, a validity flag and
 * the id of its document.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.offers.cgau

import java.util.Date
import java.util.UUID

data class CGAU(
    val version: String,
    val type: Type?,
    val amendmentLevel: CGAUAmendmentLevel?,
    val validityStart: Date?,
    val validityEnd: Date?,
    val isValid: Boolean?,
    val documentId: UUID?
) {
    enum class Type {
        VLS,
        VLD,
        PARKING
    }
}
