package accountinjection;

import com.telmerio.vls.app.account.AccountFragment;

/**
 * AccountBaseFragment casts its generatedComponent() result to this type, so that result must implement it.
 */
public interface AccountFragment_GeneratedInjector {
    void injectAccountFragment(AccountFragment accountFragment);
}
