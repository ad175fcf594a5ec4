package finalscreen;

import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment;

/**
 * HiltFinalScreenFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface FinalScreenFragmentInjector {
    void inject(CommonFinalScreenFragment commonFinalScreenFragment);
}
