/*
 * Given an account id and a station id, the implementation calls the gateway's deleteBookmark with
 * both and returns its Completable directly, so completion or error comes only from the gateway.
 */
package bookmarks

import io.reactivex.rxjava3.core.Completable
import gateway.CreditGateway
import java.util.UUID
import javax.inject.Inject
import usecase.UseCase

interface BookmarkStationUseCase : UseCase<BookmarkStationUseCase.BookmarkStationInput, Completable> {

    data class BookmarkStationInput(val accountId: UUID, val stationId: Long)

    class BookmarkStationUseCaseImpl @Inject constructor(
        private val stationBookmarksRepository: CreditGateway
    ) : BookmarkStationUseCase {
        override fun execute(input: BookmarkStationInput): Completable =
            stationBookmarksRepository.deleteBookmark(input.accountId, input.stationId)
    }
}
