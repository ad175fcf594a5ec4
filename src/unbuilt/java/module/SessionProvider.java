package module;

import restclient.RestClient;
import service.DefectTypeApi;

public final class SessionProvider implements synetor.Factory {
    /**
     * DefectTypeApi is built on the shared RestClient, and null is rejected.
     */
    public static DefectTypeApi provideSession(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideDefectTypeApi(retrofit));
    }
}
