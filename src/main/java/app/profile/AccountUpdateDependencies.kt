/*
 * Lists the two use cases that a profile update needs, for injection as one object.
 */
package app.profile

import app.accounts.PatchAccount2 as PatchAccountUseCase
import app.rewards.RewardsUseCase

interface AccountUpdateDependencies {

   val updateReward: RewardsUseCase

   val patchAccount: PatchAccountUseCase
}
