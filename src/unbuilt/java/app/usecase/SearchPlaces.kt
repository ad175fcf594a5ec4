package app.usecase

import com.telmerio.cyclocity.vls.core.domain.model.google.places.GooglePlace
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import fo.m_2
import usecase.UseCase

interface SearchPlaces: UseCase<SearchPlaces.Input, m_2<List<GooglePlace>>> {

    /**
     * location is non-null here, unlike the nullable myLocation of StartTrip.Input.
     */
    data class Input(
            val query: String,
            val radius: Double,
            val location: Location
    )
}
