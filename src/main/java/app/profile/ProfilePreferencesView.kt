/*
 * Calls the presenter makes to drive the profile preferences screen, implemented by
 * ProfilePreferencesFragment. showPreferences fills the form, while showAccount and showReward
 * pass updated results on.
 */
package app.profile

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import contract.Contract as Contract2
import session.ViewProvider

interface ProfilePreferencesView : ViewProvider<ProfilePresenter> {

   fun showAccount(account: Account)

   fun showPreferences(account: Account, reward: Reward?, contract: Contract2)

   fun showReward(reward: Reward)

   fun showErrorDialog(error: Throwable)

   fun showLoading()
}
