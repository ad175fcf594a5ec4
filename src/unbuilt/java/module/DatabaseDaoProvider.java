package module;

import app.data.dao.AccountAlertDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public final class DatabaseDaoProvider implements synetor.Factory {
    /**
     * Takes the DAO from the shared database, and checkNotNull guards against null.
     */
    public static AccountAlertDao provideDao(DatabaseModule module, VLSDatabase vlsDatabase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideAccountAlertDao(vlsDatabase));
    }
}
