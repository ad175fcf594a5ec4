/*
 * Groups the six use cases the account presenter needs into one injectable dependency.
 * AccountModule supplies them through UseCasesImpl.
 */
package app.account4

import app.accounts.GetConfigurations
import app.accounts.GetDashboard
import app.accounts.UnsubscribeAccount
import app.gps.GpsLocationBuilder
import app.session.TokenRefreshUseCase
import app.usecase.SubscriptionPeriodsUseCase

interface AccountUseCases {

    val loadSubscription: SubscriptionPeriodsUseCase

    val loadData: GetDashboard

    val configurationsReward: GetConfigurations

    val unsubscribeAccount: UnsubscribeAccount

    val unregisterDevice: TokenRefreshUseCase

    val clearGpsLocation: GpsLocationBuilder

}
