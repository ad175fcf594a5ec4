package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * A news item kept for offline reading.
 */
@Entity(tableName = "news")
data class News2(

        @PrimaryKey val id: UUID,
        val lastModified: Date?,
        val author: String,
        val highPriority: Boolean,
        val title: String,
        val description: String?,
        val image: String?
)
