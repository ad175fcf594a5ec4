/*
 * Declares the one callback a component uses to fill a TripActivity's injected members.
 */
package com.telmerio.vls.app.trips.details;

public interface TripDetailsActivityInjector {

    void inject(TripActivity activity);
}
