package itineraryinjector;

import com.telmerio.vls.app.itinerary.ItineraryFragment;

/**
 * HiltItineraryFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface ItineraryFragment_GeneratedInjector {
    void injectItineraryFragment(ItineraryFragment itineraryFragment);
}
