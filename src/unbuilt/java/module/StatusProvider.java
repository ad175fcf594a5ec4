package module;

import restclient.RestClient;
import services.StatusApi;

public final class StatusProvider implements synetor.Factory {
    /**
     * StatusApi is built on the shared RestClient, and null is rejected.
     */
    public static StatusApi provideStatus(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideStatusApi(retrofit));
    }
}
