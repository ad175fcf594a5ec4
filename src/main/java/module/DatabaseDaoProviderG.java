/*
 * Dagger factory method that has DatabaseModule obtain the OpenDataParkDao from the VLSDatabase,
 * throwing if it is null.
 */
package module;

import app.data.dao.OpenDataParkDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public abstract class DatabaseDaoProviderG implements dagger.internal.Factory {
    public static OpenDataParkDao provideOpenDataParkDao(DatabaseModule module, VLSDatabase vlsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideOpenDataParkDao(vlsDatabase));
    }
}
