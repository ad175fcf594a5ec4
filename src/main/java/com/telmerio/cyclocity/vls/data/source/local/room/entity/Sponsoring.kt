/*
 * Room row for a sponsoring item keyed by id, recording its contract, platform, type, linked
 * document and active state with creation and update times.
 */
package com.telmerio.cyclocity.vls.data.source.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

@Entity(tableName = "sponsoring")
data class Sponsoring(

        @PrimaryKey val id: Long,
        val contract: String,
        val platform: Platform,
        val type: Type,

        @ColumnInfo(index = true) val documentId: UUID,
        val active: Boolean,
        val createdAt: Date,
        val updatedAt: Date
) {

    enum class Platform {
        WEB,
        MOBILE,
        TERMINAL
    }

    enum class Type {
        WELCOME_IMAGE
    }
}
