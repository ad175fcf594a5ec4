/*
 * The database is a @Singleton, while each DAO provider has no scope and only reads a property of
 * that one database, so every DAO comes from the same Room instance.
 */
package module

import android.content.Context
import app.data.dao.AccountAlertDao
import app.data.dao.ItemDao
import app.data.dao.OpenDataParkDao
import app.data.dao.OpenDataStationDao
import app.data.dao.ProfileDao
import app.data.dao.RewardDao
import app.data.dao.SponsoringDao
import app.data.dao.TripDao
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The Room database and its DAOs.
 */
@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): VLSDatabase = VLSDatabase.getDatabase(context)

    /**
     * These DAO types are the ones the repository providers of ApplicationModule take, such as
     * AccountAlertDao, ItemDao and RewardDao.
     */
    @Provides
    fun provideAccountAlertDao(database: VLSDatabase): AccountAlertDao = database.alertDao

    @Provides
    fun provideRewardDao(database: VLSDatabase): RewardDao = database.rewardDao

    @Provides
    fun provideTripDao(database: VLSDatabase): TripDao = database.tripDao

    @Provides
    fun provideItemDao(database: VLSDatabase): ItemDao = database.itemDao

    @Provides
    fun provideProfileDao(database: VLSDatabase): ProfileDao = database.profileDao

    @Provides
    fun provideSponsoringDao(database: VLSDatabase): SponsoringDao = database.sponsoringDao

    @Provides
    fun provideOpenDataStationDao(database: VLSDatabase): OpenDataStationDao = database.openDataStationDao

    @Provides
    fun provideOpenDataParkDao(database: VLSDatabase): OpenDataParkDao = database.openDataParkDao
}
