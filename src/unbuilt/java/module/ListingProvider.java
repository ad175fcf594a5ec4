package module;

import restclient.RestClient;
import remote.ComplaintApi;

public final class ListingProvider implements synetor.Factory {
    /**
     * ComplaintApi is built on the shared RestClient, and null is rejected.
     */
    public static ComplaintApi provideListing(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideComplaintApi(retrofit));
    }
}
