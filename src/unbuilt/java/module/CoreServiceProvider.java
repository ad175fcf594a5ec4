package module;

import app.mapper3.DefectTypeMapper;

public final class CoreServiceProvider implements synetor.Factory {
    /**
     * Needs only the module, and checkNotNull guards against a null mapper.
     */
    public static DefectTypeMapper provideCoreService(ApplicationModule module) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideDefectTypeMapper());
    }
}
