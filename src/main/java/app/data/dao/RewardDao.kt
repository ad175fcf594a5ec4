/*
 * Room access to the reward table; upsertChecked clears the table first, so only the given reward
 * remains.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import app.data.entity.RewardEntity

@Dao
interface RewardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reward: RewardEntity): Long

    @Upsert
    fun upsert(reward: RewardEntity): Long

    /**
     * Takes the row with the highest id as the last one; null when the table is empty.
     */
    @Query("SELECT * FROM reward ORDER BY id DESC LIMIT 1")
    fun getLast(): RewardEntity?

    @Query("DELETE FROM reward")
    fun clear(): Int

    /**
     * Calls clear() first, then returns upsert's id unchanged.
     */
    fun upsertChecked(reward: RewardEntity): Long {
        clear()
        return upsert(reward)
    }
}
