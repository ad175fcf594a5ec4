/*
 * An immutable record that can be shown as an adapter item; its location and charge level may be
 * null.
 */
package cargo

import com.telmerio.cyclocity.vls.core.domain.model.map.Location

data class Cargo(
    override val id: String,
    val name: String,
    val stationId: String,
    val location: Location?,
    val stateOfCharge: Int?,
    val isReserved: Boolean
): AdapterItem
