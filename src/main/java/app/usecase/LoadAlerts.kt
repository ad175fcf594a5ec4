/*
 * Declares a no-argument use case whose result is an Observable stream of Output values.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.core.domain.model.account.Alert
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface LoadAlerts : UseCase.NoArgUseCase<Observable<LoadAlerts.Output>> {
    /**
     * All three fields are nullable, so consumers must handle each one being absent.
     */
    data class Output(
            val alert: Alert?,
            val account: Account?,
            val shops: List<Shop>?
    )
}
