/*
 * Builds a stream of the current alert, account and located shops, and caches each emission in
 * lastOutput; signed-out users get shops only, with alert and account null.
 */
package app.trips3

import account.AccountEditor
import app.api.AccountApi
import app.usecase.LoadAlerts
import app.usecase.LoadAlerts.Output as LoadAlertsOutput
import io.reactivex.rxjava3.core.Observable
import gateway.ShopGateway
import javax.inject.Inject

class AccountShopsBuilder @Inject constructor(
    private val accountsRepository: AccountApi,
    private val shopsRepository: ShopGateway,
    private val authenticateUseCase: AccountEditor
) : LoadAlerts {

    // Response
    var lastOutput: LoadAlertsOutput? = null

    override fun build(): Observable<LoadAlertsOutput> {
        // Shops lacking a location are dropped in both branches.
        val shops = shopsRepository.getShops(true).map { shops -> shops.filter { it.location != null } }
        return if (authenticateUseCase.state.isAuthenticated) {
            // An authenticated state must carry an accountId, otherwise !! throws here.
            val accountId = authenticateUseCase.state.accountId!!

            // combineLatest re-emits whenever alerts, account or shops emit; the alert with the
            // lowest status ordinal wins, and an empty alerts list gives null.
            Observable.combineLatest(
                accountsRepository.getAlerts(accountId),
                accountsRepository.getAccount(accountId),
                shops
            ) { alerts, account, shops ->
                val alert = alerts.minByOrNull { it.status.ordinal }
                LoadAlertsOutput(alert, account, shops)
            }.doOnNext {
            lastOutput = it
            }
        } else {
            shops.map { LoadAlertsOutput(null, null, it) }.doOnNext {
            lastOutput = it
            }
        }
    }

}
