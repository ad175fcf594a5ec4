/*
 * Dagger factory method that has ApplicationModule build the ContentApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import service.ContentApi;

public final class ServiceProvider implements dagger.internal.Factory {
    public static ContentApi provideService(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideContentApi(retrofit));
    }
}
