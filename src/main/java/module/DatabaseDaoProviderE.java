/*
 * Dagger factory method that has DatabaseModule obtain the TripDao from the VLSDatabase, throwing
 * on a null result.
 */
package module;

import app.data.dao.TripDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public abstract class DatabaseDaoProviderE implements dagger.internal.Factory {
    public static TripDao provideTripDao(DatabaseModule module, VLSDatabase vlsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideTripDao(vlsDatabase));
    }
}
