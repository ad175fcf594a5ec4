package module;

import restclient.RestClient;
import services.SearchApi;

public final class SearchProvider implements synetor.Factory {
    /**
     * SearchApi is built on the shared RestClient, and null is rejected.
     */
    public static SearchApi provideSearch(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideSearchApi(retrofit));
    }
}
