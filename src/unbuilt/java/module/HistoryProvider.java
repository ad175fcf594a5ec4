/*
 * Dagger factory method that has ApplicationModule build the HistoryApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import services.HistoryApi;

public final class HistoryProvider implements dagger.internal.Factory {
    public static HistoryApi provideHistory(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideHistoryApi(retrofit));
    }
}
