package module;

import app.data.dao.OpenDataStationDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public final class DatabaseDaoProviderJ implements synetor.Factory {
    /**
     * Takes OpenDataStationDao from the shared database, and checkNotNull guards against null.
     */
    public static OpenDataStationDao provideDaoJ(DatabaseModule module, VLSDatabase vlsDatabase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideOpenDataStationDao(vlsDatabase));
    }
}
