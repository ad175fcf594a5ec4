/*
 * Dagger factory method that has ApplicationModule build the PaymentApi from the RestClient,
 * rejecting null.
 */
package module;

import restclient.RestClient;
import services.PaymentApi;

public final class PaymentProvider implements dagger.internal.Factory {
    public static PaymentApi providePayment(ApplicationModule module, RestClient retrofit) {
        return dagger.internal.Preconditions.checkNotNull(
                module.providePaymentApi(retrofit));
    }
}
