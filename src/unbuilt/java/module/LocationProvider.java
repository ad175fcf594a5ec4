package module;

import app.mapper3.CheckoutMapper;

public final class LocationProvider implements synetor.Factory {
    /**
     * Needs only the module, and checkNotNull guards against a null mapper.
     */
    public static CheckoutMapper provideLocation(ApplicationModule module) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideCheckoutMapper());
    }
}
