package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import fo.m_2
import usecase.UseCase

interface SearchStations: UseCase<SearchStations.Input, m_2<List<OpenDataStation>>> {

    /**
     * The caller passes in the station list to search with the query.
     */
    data class Input(
            val query: String,
            val stationList: List<OpenDataStation>
    )
}
