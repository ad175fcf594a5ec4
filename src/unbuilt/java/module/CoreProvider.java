package module;

import app.mapper3.ContentMapper;

public final class CoreProvider implements synetor.Factory {
    /**
     * Needs only the module, and checkNotNull guards against a null mapper.
     */
    public static ContentMapper provideCore(ApplicationModule module) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideContentMapper());
    }
}
