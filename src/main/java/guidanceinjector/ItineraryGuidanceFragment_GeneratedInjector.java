package guidanceinjector;

import com.telmerio.vls.app.itinerary.guidance.ItineraryGuidanceFragment;

/**
 * HiltItineraryGuidanceFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface ItineraryGuidanceFragment_GeneratedInjector {
    void injectItineraryGuidanceFragment(ItineraryGuidanceFragment itineraryGuidanceFragment);
}
