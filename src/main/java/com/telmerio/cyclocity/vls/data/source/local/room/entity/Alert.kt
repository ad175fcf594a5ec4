/*
 * Stores one Room row per alert status, noting whether it blocks and an optional subscription.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "alert")
data class Alert(

        @PrimaryKey val value: Status,
        val isBlockingStatus: Boolean,
        val subscriptionId: UUID?
) {

    enum class Status {
        PAYMENT_REJECTED,
        POST_PAYMENT_REJECTED,
        INVALID_CB,
        EXPIRING_SUBSCRIPTION,
        NO_VALID_SUBSCRIPTIONS,
        PROOF_WAITING,
        EXPIRING_CB,
        EXPIRING_SOON_SUBSCRIPTION
    }
}
