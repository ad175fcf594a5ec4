/*
 * Declares the one callback a component uses to fill a TripsFragment's injected members.
 */
package com.telmerio.vls.app.trips;

public interface TripsFragmentInjector {

    void inject(TripsFragment fragment);
}
