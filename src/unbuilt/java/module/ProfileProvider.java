/*
 * Dagger factory method that has ApplicationModule build the ProfileApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import services.ProfileApi;

public final class ProfileProvider implements dagger.internal.Factory {
    public static ProfileApi provideProfile(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideProfileApi(retrofit));
    }
}
