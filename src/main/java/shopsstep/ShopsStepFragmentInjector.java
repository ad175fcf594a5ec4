package shopsstep;

import com.telmerio.vls.app.subscribe.step.shops.ShopsStepFragment;

/**
 * ShopsStepFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface ShopsStepFragmentInjector {
    void injectFragment(ShopsStepFragment shopsStepFragment);
}
