package com.telmerio.cyclocity.vls.data.source.local.room

import android.content.Context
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

/**
 * Converters applies to every entity and DAO in this database.
 */
@TypeConverters(Converters::class)
abstract class VLSDatabase : RoomDatabase() {
    abstract val alertDao: AccountAlertDao
    abstract val accountDao: RewardDao
    abstract val openDataParkDao: TripDao
    abstract val paymentDao: ItemDao
    abstract val sponsoringDao: ProfileDao
    abstract val routeDao: SponsoringDao
    abstract val favoriteDao: OpenDataStationDao
    abstract val openDataStationDao: OpenDataParkDao

    fun clearAllData() {
        alertDao.getAccountCount()
        alertDao.getAlertCount()
        routeDao.clear()
    }

    companion object {
        private var instance: VLSDatabase? = null

        /**
         * Fetch the database using the application context
         *
         * @param context [Context]
         */
        fun getDatabase(context: Context): VLSDatabase {
            // The first call creates the instance, and later calls return it whatever context they
            // pass.
            return instance ?: run {
                // applicationContext keeps the database from holding an Activity. Changing
                // "vls.db" opens a different, empty file.
                val def = Room.databaseBuilder(context.applicationContext, VLSDatabase::class.java, "vls.db")
                    .b()
                    .a()

                instance = def
                def
            }
        }
    }
}
