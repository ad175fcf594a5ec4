package module;

import app.data.dao.ProfileDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public final class DatabaseDaoProviderC implements synetor.Factory {
    /**
     * Takes ProfileDao from the shared database, and checkNotNull guards against null.
     */
    public static ProfileDao provideDaoC(DatabaseModule module, VLSDatabase vlsDatabase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideProfileDao(vlsDatabase));
    }
}
