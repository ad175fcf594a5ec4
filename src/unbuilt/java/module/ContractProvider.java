package module;

import restclient.RestClient;
import service.DocumentsApi;

public final class ContractProvider implements synetor.Factory {
    /**
     * DocumentsApi is built on the shared RestClient, and null is rejected.
     */
    public static DocumentsApi provideContract(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideDocumentsApi(retrofit));
    }
}
