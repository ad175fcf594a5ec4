/*
 * Dagger factory method that has ApplicationModule build the DefectTypeApi from the RestClient,
 * throwing on null.
 */
package module;

import restclient.RestClient;
import service.DefectTypeApi;

public final class SessionProvider implements dagger.internal.Factory {
    public static DefectTypeApi provideSession(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDefectTypeApi(retrofit));
    }
}
