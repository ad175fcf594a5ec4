/*
 * Room access to the account and alert tables: inserts replace rows with conflicting keys, and
 * deletes return the number of rows removed.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert
import java.util.UUID

/**
 * Account and alert storage.
 */
@Dao
interface AccountAlertDao {
    /**
     * Returns the row id; a row with the same key is deleted and replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(account: Account): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlerts(alert: List<Alert>): Array<Long>

    /**
     * Returns the number of rows changed, 0 when no row has the account's primary key.
     */
    @Update
    fun updateAccount(account: Account): Int

    @Query("SELECT * FROM alert")
    fun getAlerts(): List<Alert>

    @Query("DELETE FROM alert")
    fun deleteAlerts(): Int

    @Query("DELETE FROM account")
    fun deleteAccounts(): Int

    /**
     * Returns null when no account has this id.
     */
    @Query("SELECT * FROM account WHERE id = :accountId")
    fun getAccount(accountId: UUID): Account?

    @Query("DELETE FROM account WHERE id = :accountId")
    fun deleteAccount(accountId: UUID): Int
}
