package app.api

import com.telmerio.cyclocity.vls.core.domain.model.station.Station
import fo.m_2

interface StationService {

    /**
     * Stations are keyed by a Long id rather than a UUID.
     */
    fun get(id: Long, useCache: Boolean = true): m_2<Station>
}
