/*
 * Loads open-data stations and parks into one shared output object that both loads write into.
 * Once both sources have emitted, execute emits that same object whenever either source emits
 * again.
 */
package app.trips3

import app.api.OpenDataApi
import app.config.AppSettings
import app.usecase.RefreshData
import app.usecase.RefreshData.Input as RefreshDataInput
import app.usecase.RefreshData.Output as RefreshDataOutput
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataPark
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class OpenDataMapLoader @Inject constructor(
    private val behavior: AppSettings,
    private val openDataRepository: OpenDataApi) : RefreshData {

    /**
     * Never replaced: execute's emissions and getOutput return this one instance, whose lists are
     * overwritten in place.
     */
    private val cache = RefreshDataOutput(emptyList(), emptyList())
    override fun execute(param: RefreshDataInput): Observable<RefreshDataOutput> {
        return Observable.combineLatest(
            loadStations(param),
            loadParks(param),
            { _, _ -> getOutput() })
    }

    override fun getOutput(): RefreshDataOutput {
        return cache
    }

    private fun loadParks(param: RefreshDataInput): Observable<List<OpenDataPark>> {
        // When open data is disabled, an empty park list is emitted at once, so combineLatest can
        // still fire on stations alone.
        return (if (behavior.contract.options.isOpenDataEnabled())
                openDataRepository.getParks(
                    if (param.repeat) 60L else -1L,
                    param.refresh
                )
            else
                Observable.just(emptyList<OpenDataPark>()))
            .onErrorReturn { emptyList() }
            .doOnNext { getOutput().parks = it }
    }

    private fun loadStations(param: RefreshDataInput): Observable<List<OpenDataStation>> {
        // A failed fetch becomes an empty list, which clears the cached stations instead of ending
        // the combined stream. 60 is passed when repeat is set, and -1 otherwise.
        return openDataRepository.getAllStations(
            if (param.repeat) 60L else -1L,
            remote = param.refresh)
            .onErrorReturn { emptyList() }
            .doOnNext { getOutput().stations = it }
    }
}
