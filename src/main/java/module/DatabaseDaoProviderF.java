/*
 * Dagger factory method that has DatabaseModule obtain the ItemDao from the VLSDatabase, throwing
 * on a null result.
 */
package module;

import app.data.dao.ItemDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public abstract class DatabaseDaoProviderF implements dagger.internal.Factory {
    public static ItemDao provideItemDao(DatabaseModule module, VLSDatabase vlsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideItemDao(vlsDatabase));
    }
}
