package trip.defects;

import com.telmerio.vls.app.trips.defects.TripDefectsFragment;

/**
 * TripDefectsFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface TripDefectsFragmentInjector {
    void inject(TripDefectsFragment tripDefectsFragment);
}
