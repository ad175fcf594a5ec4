package module;

import app.data.dao.OpenDataParkDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public final class DatabaseDaoProviderG implements synetor.Factory {
    /**
     * Takes OpenDataParkDao from the shared database, and checkNotNull guards against null.
     */
    public static OpenDataParkDao provideDaoG(DatabaseModule module, VLSDatabase vlsDatabase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideOpenDataParkDao(vlsDatabase));
    }
}
