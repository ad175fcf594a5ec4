package module;

import app.data.dao.ItemDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public final class DatabaseDaoProviderF implements synetor.Factory {
    /**
     * Takes ItemDao from the shared database, and checkNotNull guards against null.
     */
    public static ItemDao provideDaoF(DatabaseModule module, VLSDatabase vlsDatabase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideItemDao(vlsDatabase));
    }
}
