/*
 * Payment details with no entity annotation of their own; Account embeds them in its table under a
 * payment_ prefix.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import androidx.room.ColumnInfo
import java.util.Date
import java.util.UUID

data class Payment(

        @ColumnInfo(index = true) val paymentId: UUID?,
        val isValid: Boolean,
        val method: Method?,
        val cardNumber: String?,
        val cardExpirationDate: Date?,
        val iban: String?
) {

    enum class Method {
        ADP,
        CB,
        CH,
        PARTENAIRE
    }
}
