/*
 * Copies each field of an API event or page into its domain counterpart; mapPage reuses map for
 * every event of a page, so single events and paged events come out alike.
 */
package mapper

import app.model2.Content
import app.model2.DisplayableEvent as DisplayableEvent2
import app.model2.Page as Page2
import app.model2.Sort
import app.model2.Station
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.stationevents.DisplayableEvent
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.stationevents.Page
import com.telmerio.cyclocity.vls.core.domain.model.stationevents.Nature
import com.telmerio.cyclocity.vls.core.domain.model.stationevents.Type

/**
 * Converts the station events of the API, one by one or a page at a time, into the domain ones.
 */
object StationEventMapper {

    /**
     * Type and Nature are matched by constant name, so valueOf throws IllegalArgumentException
     * when the API enum has a constant the domain enum lacks; each station keeps only its code and
     * label.
     */
    fun map(dto: DisplayableEvent): DisplayableEvent2 =
        DisplayableEvent2(
            id = dto.id,
            type = Type.valueOf(dto.type.name),
            nature = Nature.valueOf(dto.nature.name),
            startDate = dto.startDate,
            endDate = dto.endDate,
            highPriority = dto.highPriority,
            stations = dto.stations.map { Station(it.code, it.label) },
            content = Content(dto.content.language, dto.content.title, dto.content.description)
        )

    /**
     * Paging counters and flags are copied as they are; sort entries and events are mapped in
     * their original order.
     */
    fun mapPage(dto: Page<DisplayableEvent>): Page2<DisplayableEvent2> =
        Page2(
            totalPages = dto.totalPages,
            totalElements = dto.totalElements,
            sort = dto.sort.map { Sort(it.direction, it.property, it.ignoreCase, it.nullHandling, it.ascending) },
            last = dto.last,
            numberOfElements = dto.numberOfElements,
            first = dto.first,
            size = dto.size,
            number = dto.number,
            content = dto.content.map { map(it) }
        )
}
