/*
 * Dagger factory method that has ApplicationModule build the SettingsApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import app.api.SettingsApi;

public final class SettingsProvider implements dagger.internal.Factory {
    public static SettingsApi provideSettings(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideSettingsApi(retrofit));
    }
}
