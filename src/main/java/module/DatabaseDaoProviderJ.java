/*
 * Dagger factory method that has DatabaseModule obtain the OpenDataStationDao from the
 * VLSDatabase, throwing if the result is null.
 */
package module;

import app.data.dao.OpenDataStationDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public abstract class DatabaseDaoProviderJ implements dagger.internal.Factory {
    public static OpenDataStationDao provideOpenDataStationDao(DatabaseModule module, VLSDatabase vlsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideOpenDataStationDao(vlsDatabase));
    }
}
