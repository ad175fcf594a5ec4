package module;

import app.config.AppSettings;
import http.HttpClient;
import restclient.BodyConverter;
import restclient.CallWrapper;
import restclient.RestClient;

public final class RepositoryProvider implements synetor.Factory {
    /**
     * Arguments go to provideRestClient in this order: settings, HttpClient, CallWrapper factory,
     * BodyConverter factory. checkNotNull guards against a null client.
     */
    public static RestClient provideRepository(ApplicationModule module,
                                               AppSettings appSettings, HttpClient status,
                                               CallWrapper.Factory call,
                                               BodyConverter.Factory convert) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideRestClient(appSettings, status, call, convert));
    }
}
