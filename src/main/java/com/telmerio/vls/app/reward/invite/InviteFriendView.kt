/*
 * Callbacks the presenter uses to drive the invite screen: loading states for reward data, a
 * progress dialog around invites, reward text, invite-button states and account error states.
 */
package com.telmerio.vls.app.reward.invite

import com.telmerio.cyclocity.vls.core.domain.model.processes.ProcessResult2
import com.telmerio.cyclocity.vls.domain.model.rewards.Configuration
import com.telmerio.cyclocity.vls.domain.model.rewards.Reward
import session.ViewProvider

interface InviteFriendView : ViewProvider<InviteFriendPresenter> {
    fun showLoadError(throwable: Throwable)
    fun showProgressDialog()
    fun hideLoading()
    fun showLoading()
    fun showError(throwable: Throwable)
    fun hideProgress()
    fun showInviteSuccess(result: ProcessResult2)
    fun showRewardInfo(reward: Reward, configuration: Configuration)
    fun hideInviteButton()
    fun showCanBenefit()
    /**
     * limit receives the points still needed, which is config.reward minus the balance.
     */
    fun showInviteLimit(limit: Int)
    fun showNoValidSubscription()
    fun showLockedAccount()
}
