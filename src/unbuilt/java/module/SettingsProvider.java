package module;

import restclient.RestClient;
import app.api.SettingsApi;

public final class SettingsProvider implements synetor.Factory {
    /**
     * SettingsApi is built on the shared RestClient, and null is rejected.
     */
    public static SettingsApi provideSettings(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideSettingsApi(retrofit));
    }
}
