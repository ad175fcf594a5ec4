/*
 * Dagger factory method that has ApplicationModule build the SearchApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import services.SearchApi;

public final class SearchProvider implements dagger.internal.Factory {
    public static SearchApi provideSearch(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideSearchApi(retrofit));
    }
}
