package module;

import restclient.RestClient;
import services.HistoryApi;

public final class HistoryProvider implements synetor.Factory {
    /**
     * HistoryApi is built on the shared RestClient, and null is rejected.
     */
    public static HistoryApi provideHistory(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideHistoryApi(retrofit));
    }
}
