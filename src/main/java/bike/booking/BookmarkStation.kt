/*
 * Adds or removes a station bookmark for the signed-in account, then reloads the account.
 * isBookmarked changes only after the add or delete completes and before the account fetch runs.
 * The returned Completable discards the fetched account.
 */
package bike.booking

import account.AccountEditor
import app.api.AccountApi
import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import com.telmerio.cyclocity.vls.domain.accounts.AccountsException
import io.reactivex.rxjava3.core.Completable
import gateway.CreditGateway
import javax.inject.Inject
import usecase.UseCase

interface BookmarkStation: UseCase<BookmarkStation.Input, Completable> {
    var isBookmarked: Boolean

    data class Input(val station: Station, val add: Boolean)

    class RealBookmarkStation @Inject constructor(
        private val bookmarksRepository: CreditGateway,
        private val accountsRepository: AccountApi,
        private val authenticateUseCase: AccountEditor
    ) : BookmarkStation {
        override var isBookmarked: Boolean = false

        override fun execute(input: Input): Completable {
            if (authenticateUseCase.state.isAuthenticated.not()) {
                return Completable.error(AccountsException.Unauthenticated())
            }
            // The non-null assertion assumes an authenticated state always carries an account id;
            // a null throws synchronously instead of being returned as a Completable error.
            val accountId = authenticateUseCase.state.accountId!!
            val credit = when (input.add) {
                true -> bookmarksRepository.addBookmark(accountId, input.station.number)
                false -> bookmarksRepository.deleteBookmark(accountId, input.station.number)
            }
            // andThen subscribes to getAccount only after the bookmark call completes. If that
            // fetch fails, isBookmarked has already changed.
            return credit.doOnComplete { isBookmarked = input.add }
                .andThen(accountsRepository.getAccount(accountId))
                .ignoreElements()
        }
    }
}
