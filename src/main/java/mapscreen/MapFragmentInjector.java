package mapscreen;

import com.telmerio.vls.app.map.MapFragment;

/**
 * BaseInjectedMapFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface MapFragmentInjector {
    void injectMapFragment(MapFragment mapFragment);
}
