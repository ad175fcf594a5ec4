/*
 * Member-injection entry point for ParkFragment; the fragment component BasePresenterHost
 * implements it.
 */
package app.park.di;

import com.telmerio.vls.app.park.ParkFragment;

public interface ParkFragmentInjector {
    void inject(ParkFragment fragment);
}
