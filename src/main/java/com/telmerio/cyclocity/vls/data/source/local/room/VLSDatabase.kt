/*
 * Room database holding nine entity tables, with column types converted by Converters and eight
 * DAOs generated by Room. getDatabase builds one instance per process on the application context
 * and reuses it afterwards. The schema is at version 1 and not exported; on a version change
 * without a migration, the destructive fallback drops and recreates the tables.
 */
package com.telmerio.cyclocity.vls.data.source.local.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.dao.AccountAlertDao
import app.data.dao.ItemDao
import app.data.dao.OpenDataParkDao
import app.data.dao.OpenDataStationDao
import app.data.dao.ProfileDao
import app.data.dao.RewardDao
import app.data.dao.SponsoringDao
import app.data.dao.TripDao
import app.data.entity.Document2
import app.data.entity.GpsLocation
import app.data.entity.News2
import app.data.entity.RewardEntity
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring

@Database(
    entities = [Account::class, Alert::class, OpenDataPark::class, OpenDataStation::class, Sponsoring::class,
        RewardEntity::class, News2::class, Document2::class, GpsLocation::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class VLSDatabase : RoomDatabase() {
    abstract val alertDao: AccountAlertDao
    abstract val rewardDao: RewardDao
    abstract val tripDao: TripDao
    abstract val itemDao: ItemDao
    abstract val profileDao: ProfileDao
    abstract val sponsoringDao: SponsoringDao
    abstract val openDataStationDao: OpenDataStationDao
    abstract val openDataParkDao: OpenDataParkDao

    /**
     * Deletes only accounts, alerts and sponsoring; the other tables keep their rows.
     */
    fun clearAllData() {
        alertDao.deleteAccounts()
        alertDao.deleteAlerts()
        sponsoringDao.clear()
    }

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: VLSDatabase? = null

        /**
         * Fetch the database using the application context
         *
         * @param context [Context]
         */
        fun getDatabase(context: Context): VLSDatabase {
            // Double-checked locking: a second check inside synchronized keeps two threads that
            // both saw null from building two databases.
            return instance ?: synchronized(this) { instance ?: run {
                // The application context is used so that the singleton does not keep a caller's
                // activity alive.
                val database = Room.databaseBuilder(context.applicationContext, VLSDatabase::class.java, "vls.db")
                    .fallbackToDestructiveMigration()
                    .build()

                instance = database
                database
            } }
        }
    }
}
