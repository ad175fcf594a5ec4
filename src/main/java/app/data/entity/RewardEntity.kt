package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A reward balance as last read from the backend. The id is generated on insert, so the newest
 * row has the highest id.
 */
@Entity(tableName = "reward")
data class RewardEntity(

        @PrimaryKey(autoGenerate = true) val id: Long,
        val contract: String?,
        val accountId: UUID?,
        val balance: Int,
        val autoSpend: Boolean
)
