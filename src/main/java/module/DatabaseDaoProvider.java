/*
 * Dagger factory method that has DatabaseModule obtain the AccountAlertDao from the VLSDatabase,
 * throwing if it is null.
 */
package module;

import app.data.dao.AccountAlertDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public abstract class DatabaseDaoProvider implements dagger.internal.Factory {
    public static AccountAlertDao provideAccountAlertDao(DatabaseModule module, VLSDatabase vlsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideAccountAlertDao(vlsDatabase));
    }
}
