package module;

import app.data.dao.RewardDao;

import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase;

public final class DatabaseDaoProviderH implements synetor.Factory {
    /**
     * Takes RewardDao from the shared database, and checkNotNull guards against null.
     */
    public static RewardDao provideDaoH(DatabaseModule module, VLSDatabase vlsDatabase) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideRewardDao(vlsDatabase));
    }
}
