package app.profile;

import com.telmerio.cyclocity.vls.core.domain.model.account.Account;

public final class AccountProvider implements synetor.Factory {
    /**
     * Account comes from the module for this fragment, and checkNotNull guards against null.
     */
    public static Account provideAccount(ProfileModule module, ProfilePreferencesFragment fragment) {
        return synetor.ProvisionChecks.checkNotNull(
                module.provideAccount(fragment));
    }
}
