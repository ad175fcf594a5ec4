/*
 * Dagger factory method that has ApplicationModule build the RestClient from the app settings,
 * HTTP client, call-wrapper factory and body-converter factory, throwing if the result is null.
 * Several API providers in this package take the RestClient it returns.
 */
package module;

import app.config.AppSettings;
import http.HttpClient;
import restclient.BodyConverter;
import restclient.CallWrapper;
import restclient.RestClient;

public final class RepositoryProvider implements dagger.internal.Factory {
    public static RestClient provideRepository(ApplicationModule module,
                                               AppSettings appSettings, HttpClient httpClient,
                                               CallWrapper.Factory callWrapperFactory,
                                               BodyConverter.Factory bodyConverterFactory) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideRestClient(appSettings, httpClient, callWrapperFactory, bodyConverterFactory));
    }
}
