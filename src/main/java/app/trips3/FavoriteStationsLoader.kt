/*
 * Builds the station list for a search from the input's stations and a stream of favorite station
 * ids. Each favorites emission yields a fresh list, with matching favorites placed before other
 * matching stations.
 */
package app.trips3

import account.AccountEditor
import app.usecase.LoadStationIds
import app.usecase.SearchStations
import app.usecase.SearchStations.Input as SearchStationsInput
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class FavoriteStationsLoader @Inject constructor(
    private val authenticateUseCase: AccountEditor,
    private val loadFavoriteStationsUseCase:LoadStationIds
) : SearchStations {

    override fun execute(param: SearchStationsInput): Observable<List<OpenDataStation>> {
        // Read once per execute, so signing in or out later does not change lists built by an
        // already returned stream.
        val isAuthenticated = authenticateUseCase.state.isAuthenticated
        return loadFavoriteStationsUseCase.get()
            .flatMap { favoriteStations ->
                // Created for each favorites emission, so each result holds that emission's stations alone.
                val list = ArrayList<OpenDataStation>()
                // Matching favorites first, then the other matching stations when a query is set
                if (isAuthenticated)
                    list.addAll(param.stationList
                        .filter { station -> favoriteStations.contains(station.id) }
                        .filter { it.matches(param.query) }
                    )
                // Example: when signed out with an empty query, neither branch adds anything, so
                // an empty list is emitted.
                if (param.query.isNotEmpty())
                    list.addAll(param.stationList
                        .filter { station -> !favoriteStations.contains(station.id) }
                        .filter { it.matches(param.query) }
                    )
                Observable.just(list)
            }
    }
}
