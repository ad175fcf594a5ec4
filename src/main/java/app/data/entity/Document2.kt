package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * A downloaded document (proof, welcome image...), its content stored as a blob.
 */
@Entity(tableName = "document")
data class Document2(

        @PrimaryKey val id: UUID,
        val filename: String,
        val mimeType: String,
        val content: ByteArray,
        val expiredAt: Date?,
        val createdAt: Date,
        val updatedAt: Date
)
