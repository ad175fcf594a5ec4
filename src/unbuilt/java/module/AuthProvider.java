package module;

import restclient.RestClient;
import remote.DevicesApi;

public final class AuthProvider implements synetor.Factory {
    /**
     * DevicesApi is built on the shared RestClient, and null is rejected.
     */
    public static DevicesApi provideAuth(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideDevicesApi(retrofit));
    }
}
