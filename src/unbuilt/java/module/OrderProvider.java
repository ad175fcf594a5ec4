package module;

import restclient.RestClient;
import remote.InvoicesApi;

public final class OrderProvider implements synetor.Factory {
    /**
     * InvoicesApi is built on the shared RestClient, and null is rejected.
     */
    public static InvoicesApi provideOrder(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideInvoicesApi(retrofit));
    }
}
