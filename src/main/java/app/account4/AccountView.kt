/*
 * The screen contract that AccountPresenterImpl drives; AccountModule binds AccountFragment to it.
 * The presenter calls it from schedulers.singleScheduler, pairing showLoading with hideProgress
 * around each request. Account-load failures go to showLoadError, while unsubscribe failures go to
 * showError.
 */
package app.account4

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import session.ViewProvider

interface AccountView : ViewProvider<AccountPresenter> {

    fun showError(throwable: Throwable)

    fun resetContent()

    fun showAccount(account: Account)

    fun showAlerts(alerts: List<Alert>?)

    fun showPeriod(period: PeriodItem)

    fun showSubscriptionError()

    fun setCurrencyVisible(visible: Boolean)

    fun showReward(reward: Reward)

    fun showUnregistering()

    fun showUnsubscribed()

    fun showNoContract()

    fun showContract()

    fun showSignedOut()

    fun showLogin()

    fun showLoadError(throwable: Throwable)

    fun clearAccountData()

    fun showLoading()

    fun hideProgress()

}
