/*
 * Dagger factory method that has ApplicationModule build the MapApi from the RestClient, rejecting
 * null.
 */
package module;

import restclient.RestClient;
import services.MapApi;

public final class MapProvider implements dagger.internal.Factory {
    public static MapApi provideMap(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideMapApi(retrofit));
    }
}
