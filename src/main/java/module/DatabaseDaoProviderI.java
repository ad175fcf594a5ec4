/*
 * Dagger factory method that has DatabaseModule obtain the SponsoringDao from the VLSDatabase,
 * throwing if that is null.
 */
package module;

import app.data.dao.SponsoringDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public abstract class DatabaseDaoProviderI implements dagger.internal.Factory {
    public static SponsoringDao provideSponsoringDao(DatabaseModule module, VLSDatabase vlsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideSponsoringDao(vlsDatabase));
    }
}
