package badge;

import com.telmerio.vls.app.subscribe.step.badge.BadgeStepFragment;

/**
 * BadgeStepFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface BadgeStepFragmentInjector {
    void inject(BadgeStepFragment badgeStepFragment);
}
