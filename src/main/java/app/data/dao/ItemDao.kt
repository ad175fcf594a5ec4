/*
 * Room access to the news table, with insert, upsert, read-all and clear.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import app.data.entity.News2

@Dao
interface ItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(news: List<News2>): Array<Long>

    /**
     * Unlike insertAll, updates matching rows in place rather than deleting them first.
     */
    @Upsert
    fun upsertAll(items: List<News2>): Array<Long>

    @Query("SELECT * FROM news")
    fun getAll(): List<News2>

    @Query("DELETE FROM news")
    fun clear(): Int

    /**
     * Calls clear() first, then returns insertAll's result unchanged.
     */
    fun insertAllChecked(news: List<News2>): Array<Long> {
        clear()
        // Because clear() runs first, the table ends up holding only this list.
        return insertAll(news)
    }
}
