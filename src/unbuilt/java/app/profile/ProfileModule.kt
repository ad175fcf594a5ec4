package app.profile

import app.accounts.PatchAccountUseCase
import app.bundle.getAccount
import app.bundle.getReward
import app.rewards.RewardsUseCase
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward

class ProfileModule {

   fun provideView(fragment: ProfilePreferencesFragment): ProfilePreferencesView {
      return fragment
   }

   fun provideAccount(fragment: ProfilePreferencesFragment): Account {
      // Throws when arguments are missing or hold no account, because null cannot be cast to the
      // non-null Account.
      return fragment.arguments?.getAccount() as Account
   }

   fun provideReward(fragment: ProfilePreferencesFragment): Reward? {
      // Unlike the account, a missing reward is allowed and yields null.
      return fragment.arguments?.getReward()
   }

   fun providePresenter(impl: RewardAccountPresenter): ProfilePresenter {
      return impl
   }

   fun provideUpdateReward(impl: RewardsUseCase.RewardsUseCaseImpl): RewardsUseCase {
      return impl
   }

   fun provideUpdateDependencies(
      updateReward: RewardsUseCase,
      patchAccount: PatchAccountUseCase
   ): AccountUpdateDependencies {
      // The returned object keeps the use case instances it was given.
      return object : AccountUpdateDependencies {
         override val updateReward: RewardsUseCase = updateReward
         override val patchAccount: PatchAccountUseCase = patchAccount
      }
   }
}
