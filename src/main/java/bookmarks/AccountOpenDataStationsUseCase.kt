/*
 * Turns an account into its open-data station records with two dependent requests: the account is
 * fetched by id first, then its stations list is looked up through OpenDataApi.
 */
package bookmarks

import app.api.AccountApi
import app.api.OpenDataApi
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface AccountOpenDataStationsUseCase : UseCase<AccountOpenDataStationsUseCase.AccountOpenDataInput, Observable<List<OpenDataStation>>> {

    data class AccountOpenDataInput(val accountId: UUID)

    class AccountOpenDataStationsUseCaseImpl @Inject constructor(
        private val accountsRepository: AccountApi,
        private val openDataRepository: OpenDataApi
    ) : AccountOpenDataStationsUseCase {

        /**
         * flatMap starts one station lookup for each account emitted and merges the results, so an
         * error from either request ends the returned stream.
         */
        override fun execute(input: AccountOpenDataInput): Observable<List<OpenDataStation>> =
            accountsRepository
                .getAccount(input.accountId)
                .flatMap { account ->
                    openDataRepository.getStationsByIds(account.stations)
                }
    }
}
