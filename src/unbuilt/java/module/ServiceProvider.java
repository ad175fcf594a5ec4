package module;

import restclient.RestClient;
import service.ContentApi;

public final class ServiceProvider implements synetor.Factory {
    /**
     * ContentApi is built on the shared RestClient, and null is rejected.
     */
    public static ContentApi provideService(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideContentApi(retrofit));
    }
}
