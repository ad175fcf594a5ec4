/*
 * Fetches an account's alerts by passing the account id to the account repository and returning
 * its Observable unchanged.
 */
package app.query

import app.api.AccountApi
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface AlertsQuery : UseCase<AlertsQuery.Input, Observable<List<Alert>>> {

    data class Input(val accountId: UUID)

    class AlertsQueryImpl @Inject constructor(
        private val repository: AccountApi
    ) : AlertsQuery {

        override fun execute(input: Input): Observable<List<Alert>> {
            // No mapping, filtering or error handling is added here.
            return repository.getAlerts(input.accountId)
        }
    }
}
