/*
 * Dagger factory method that has ApplicationModule build the InvoicesApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import remote.InvoicesApi;

public final class OrderProvider implements dagger.internal.Factory {
    public static InvoicesApi provideOrder(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideInvoicesApi(retrofit));
    }
}
