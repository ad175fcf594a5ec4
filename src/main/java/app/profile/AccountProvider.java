/*
 * Dagger factory method that asks ProfileModule for the Account tied to the given fragment and
 * throws if the module returns null.
 */
package app.profile;

import com.telmerio.cyclocity.vls.core.domain.model.account.Account;

public abstract class AccountProvider implements dagger.internal.Factory {
    public static Account provideAccount(ProfileModule module, ProfilePreferencesFragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideAccount(fragment));
    }
}
