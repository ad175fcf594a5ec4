package module;

import app.data.dao.SponsoringDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public final class DatabaseDaoProviderI implements synetor.Factory {
    /**
     * Takes SponsoringDao from the shared database, and checkNotNull guards against null.
     */
    public static SponsoringDao provideDaoI(DatabaseModule module, VLSDatabase vlsDatabase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideSponsoringDao(vlsDatabase));
    }
}
