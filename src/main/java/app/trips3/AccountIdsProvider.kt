/*
 * Supplies the station ids of the signed-in account as a stream, or a single empty list when
 * nobody is authenticated.
 */
package app.trips3

import account.AccountEditor
import app.accounts.GetCurrentAccount
import app.usecase.LoadStationIds
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AccountIdsProvider @Inject constructor(
        private val authenticateUseCase: AccountEditor,
        private val loadAccountUseCase: GetCurrentAccount
) : LoadStationIds {

    override fun build(): Observable<List<Long>> =
            if (authenticateUseCase.state.isAuthenticated)
                /**
                 * Authentication is read when build runs, not on subscription; each account
                 * emission yields its stations.
                 */
                loadAccountUseCase.execute(false)
                        .flatMap { Observable.just(it.stations) }
            else
                Observable.just(arrayListOf())
}
