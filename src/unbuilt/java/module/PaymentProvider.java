package module;

import restclient.RestClient;
import services.PaymentApi;

public final class PaymentProvider implements synetor.Factory {
    /**
     * PaymentApi is built on the shared RestClient, and null is rejected.
     */
    public static PaymentApi providePayment(ApplicationModule module, RestClient retrofit) {
        return synetor.ProvisionChecks.checkNotNull(
                module.providePaymentApi(retrofit));
    }
}
