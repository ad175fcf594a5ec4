package module;

import app.data.dao.TripDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public final class DatabaseDaoProviderE implements synetor.Factory {
    /**
     * Takes TripDao from the shared database, and checkNotNull guards against null.
     */
    public static TripDao provideDaoE(DatabaseModule module, VLSDatabase vlsDatabase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideTripDao(vlsDatabase));
    }
}
