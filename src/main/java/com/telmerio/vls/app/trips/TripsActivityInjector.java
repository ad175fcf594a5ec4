/*
 * Declares the one callback a component uses to fill a TripsActivity's injected members.
 */
package com.telmerio.vls.app.trips;

public interface TripsActivityInjector {

    void inject(TripsActivity activity);
}
