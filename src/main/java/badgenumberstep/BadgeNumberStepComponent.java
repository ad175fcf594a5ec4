package badgenumberstep;

import com.telmerio.vls.app.subscribe.step.badgeNumber.BadgeNumberStepFragment;

/**
 * BadgeNumberStepBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface BadgeNumberStepComponent {
    void injectBadgeNumberStepFragment(BadgeNumberStepFragment badgeNumberStepFragment);
}
