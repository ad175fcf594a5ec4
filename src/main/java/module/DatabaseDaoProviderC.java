/*
 * Dagger factory method that has DatabaseModule obtain the ProfileDao from the VLSDatabase,
 * throwing if that is null.
 */
package module;

import app.data.dao.ProfileDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public abstract class DatabaseDaoProviderC implements dagger.internal.Factory {
    public static ProfileDao provideProfileDao(DatabaseModule module, VLSDatabase vlsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideProfileDao(vlsDatabase));
    }
}
