/*
 * Dagger factory method that asks ApplicationModule for the CheckoutMapper, rejecting null.
 */
package module;

import app.mapper3.CheckoutMapper;

public abstract class LocationProvider implements dagger.internal.Factory {
    public static CheckoutMapper provideCheckoutMapper(ApplicationModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideCheckoutMapper());
    }
}
