/*
 * Bundles one station event's id, type, nature, optional date range and priority, the stations it
 * concerns, and its localized text.
 */
package app.model2

import com.telmerio.cyclocity.vls.core.domain.model.stationevents.Nature
import com.telmerio.cyclocity.vls.core.domain.model.stationevents.Type
import java.util.Date
import java.util.UUID

data class DisplayableEvent(
    val id: UUID,
    val type: Type,
    val nature: Nature,
    val startDate: Date?,
    val endDate: Date?,
    val highPriority: Boolean?,
    val stations: List<Station>,
    val content: Content
)
