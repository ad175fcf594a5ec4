/*
 * Declares a use case that takes a query and a list of OpenDataStation, and emits lists of
 * OpenDataStation over an Observable.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface SearchStations: UseCase<SearchStations.Input, Observable<List<OpenDataStation>>> {

    data class Input(
            val query: String,
            val stationList: List<OpenDataStation>
    )
}
