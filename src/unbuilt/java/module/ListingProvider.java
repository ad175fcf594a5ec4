/*
 * Dagger factory method that has ApplicationModule build the ComplaintApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import remote.ComplaintApi;

public final class ListingProvider implements dagger.internal.Factory {
    public static ComplaintApi provideListing(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideComplaintApi(retrofit));
    }
}
