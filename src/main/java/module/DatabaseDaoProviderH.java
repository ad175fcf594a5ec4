/*
 * Dagger factory method that has DatabaseModule obtain the RewardDao from the VLSDatabase,
 * throwing on a null result.
 */
package module;

import app.data.dao.RewardDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public abstract class DatabaseDaoProviderH implements dagger.internal.Factory {
    public static RewardDao provideRewardDao(DatabaseModule module, VLSDatabase vlsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideRewardDao(vlsDatabase));
    }
}
