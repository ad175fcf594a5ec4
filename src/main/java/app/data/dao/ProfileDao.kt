package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.entity.Document2
import java.util.UUID

@Dao
interface ProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(document: Document2): Long

    /**
     * Looks up one Document2 by its UUID, or null when it is not stored.
     */
    @Query("SELECT * FROM document WHERE id = :id")
    fun findById(id: UUID): Document2?
}
