/*
 * Declares a use case that emits lists of stations and parks over an Observable. It also exposes
 * the current Output synchronously through getOutput.
 */
package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface RefreshData : UseCase<RefreshData.Input, Observable<RefreshData.Output>> {

    /**
     * Current output holding the stations and parks.
     */
    fun getOutput(): Output

    /**
     * Both flags are var, and repeat defaults to true when it is omitted.
     */
    data class Input(
            var refresh: Boolean,
            var repeat: Boolean = true
    )

    /**
     * Fields are var, so a returned Output can be changed in place.
     */
    data class Output(
            var stations: List<OpenDataStation>,
            var parks: List<OpenDataPark>
    )
}
