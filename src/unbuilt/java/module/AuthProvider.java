/*
 * Dagger factory method that has ApplicationModule build the DevicesApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import remote.DevicesApi;

public final class AuthProvider implements dagger.internal.Factory {
    public static DevicesApi provideAuth(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDevicesApi(retrofit));
    }
}
