package cabfragment;

import com.telmerio.vls.app.cab.CABFragment;

/**
 * HiltCABFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface CabFragmentInjector {
    void inject(CABFragment cABFragment);
}
