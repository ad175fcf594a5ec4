/*
 * Serializable place details compared by placeId alone, since address and location never affect
 * equals or hashCode, so a hash set holds one entry per place.
 */
package com.telmerio.cyclocity.vls.core.domain.model.google.places

import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable

class GooglePlaceDetails(
    val placeId: String,
    val address: String?,
    val location: Location
) : Serializable {

    /**
     * The same instance matches first; otherwise an equal placeId is enough.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
                || (other is GooglePlaceDetails && this.placeId == other.placeId)
    }

    override fun hashCode(): Int {
        return placeId.hashCode()
    }

    override fun toString(): String {
        return "GooglePlaceDetails(placeId=$placeId, address=$address, location=$location)"
    }
}
