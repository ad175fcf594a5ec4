package summarystep;

import com.telmerio.vls.app.subscribe.step.summary.SummaryStepFragment;

/**
 * SummaryStepFragmentBase casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface SummaryStepFragmentInjector {
    void injectFragment(SummaryStepFragment summaryStepFragment);
}
