/*
 * Dagger factory method that has ApplicationModule build the StatusApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import services.StatusApi;

public final class StatusProvider implements dagger.internal.Factory {
    public static StatusApi provideStatus(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideStatusApi(retrofit));
    }
}
