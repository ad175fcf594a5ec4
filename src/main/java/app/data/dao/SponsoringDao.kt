package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring

@Dao
interface SponsoringDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sponsoring: Sponsoring): Long

    /**
     * Matches on name (the contract) and Sponsoring.Type together, not on either one alone.
     */
    @Query("SELECT * FROM sponsoring WHERE contract = :name AND type = :type")
    fun getByNameAndType(name: String, type: Sponsoring.Type): Sponsoring?

    @Query("DELETE FROM sponsoring")
    fun clear(): Int
}
