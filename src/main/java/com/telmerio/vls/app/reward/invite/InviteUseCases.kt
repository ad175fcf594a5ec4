/*
 * Groups the invite and reward-loading use cases into one presenter dependency.
 */
package com.telmerio.vls.app.reward.invite

import app.account.usecases.AccountEmailUseCase
import app.account.usecases.AccountRewardsUseCase

interface InviteUseCases {
    val inviteFriend: AccountEmailUseCase
    val loadReward: AccountRewardsUseCase

}
