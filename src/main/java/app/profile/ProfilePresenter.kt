/*
 * Receives the screen's edits, with account opt-in patches via updateAccount and reward changes
 * via updateBonus, and extends Disposable.
 */
package app.profile

import reward.UpdateReward as UpdateReward2
import com.telmerio.cyclocity.vls.core.domain.model.account.PatchAccount2
import session.Disposable

interface ProfilePresenter : Disposable {

   fun updateAccount(account: PatchAccount2)

   fun updateBonus(reward: UpdateReward2)
}
