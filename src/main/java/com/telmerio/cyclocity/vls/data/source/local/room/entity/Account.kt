/*
 * Describes the Room row for a user account: profile fields get their own columns, while the
 * address and payment objects are flattened into the same account table, with the payment columns
 * carrying a payment_ prefix.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID
import model.Address

/**
 * The index names the prefixed column that the embedded payment's paymentId turns into.
 */
@Entity(tableName = "account", indices = [Index("payment_paymentId")])
data class Account(

        @PrimaryKey val id: UUID,
        val email: String,
        val firstName: String?,
        val lastName: String?,
        val personalIdentifier: String?,
        val sex: Sex,
        val birthday: Date?,
        val phoneNumber: String?,
        val isCompleted: Boolean,

        @Embedded val address: Address?,
        @Embedded(prefix = "payment_") val payment: Payment,

        val stations: List<Long>,
        val optInSystem: OptIn,
        val optInPartner: OptIn,
        val isLocked: Boolean
) {

    enum class Sex {
        UNKNOWN,
        MALE,
        FEMALE,
        OTHER,
    }

    enum class OptIn {
        UNSEEN,
        SEEN,
        ACTIVATED
    }
}
