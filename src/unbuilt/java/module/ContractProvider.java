/*
 * Dagger factory method that has ApplicationModule build the DocumentsApi from the RestClient,
 * throwing on null.
 */
package module;

import restclient.RestClient;
import service.DocumentsApi;

public final class ContractProvider implements dagger.internal.Factory {
    public static DocumentsApi provideContract(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDocumentsApi(retrofit));
    }
}
