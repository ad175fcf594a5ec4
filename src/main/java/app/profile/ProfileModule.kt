/*
 * Dagger bindings for the profile preferences screen. The fragment serves as its own view, and the
 * account and optional reward are read from the fragment's arguments. RewardAccountPresenter and
 * RewardsUseCaseImpl are bound to their interfaces, and the two use cases are then wrapped into a
 * single AccountUpdateDependencies object.
 */
package app.profile

import app.accounts.PatchAccount2 as PatchAccountUseCase
import app.bundle.getAccount
import app.bundle.getReward
import app.rewards.RewardsUseCase
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import dagger.Module
import dagger.Provides

@Module
class ProfileModule {

   @Provides
   fun provideView(fragment: ProfilePreferencesFragment): ProfilePreferencesView {
      return fragment
   }

   @Provides
   fun provideAccount(fragment: ProfilePreferencesFragment): Account {
      // If arguments are missing or hold no account, null reaches the non-null cast and the cast
      // throws.
      return fragment.arguments?.getAccount() as Account
   }

   @Provides
   fun provideReward(fragment: ProfilePreferencesFragment): Reward? {
      // Unlike the account, a missing bundle or reward simply yields null.
      return fragment.arguments?.getReward()
   }

   @Provides
   fun providePresenter(impl: RewardAccountPresenter): ProfilePresenter {
      return impl
   }

   @Provides
   fun provideUpdateReward(impl: RewardsUseCase.RewardsUseCaseImpl): RewardsUseCase {
      return impl
   }

   @Provides
   fun provideUpdateDependencies(
      updateReward: RewardsUseCase,
      patchAccount: PatchAccountUseCase
   ): AccountUpdateDependencies {
      // The anonymous object only holds the two injected instances; it is not a new implementation
      // of either use case.
      return object : AccountUpdateDependencies {
         override val updateReward: RewardsUseCase = updateReward
         override val patchAccount: PatchAccountUseCase = patchAccount
      }
   }
}
