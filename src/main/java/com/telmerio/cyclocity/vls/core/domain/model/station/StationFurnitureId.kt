/*
 * Holds a furniture id made of three Short codes named country, agency and district, compared and
 * hashed as a value.
 */
package com.telmerio.cyclocity.vls.core.domain.model.station

import java.io.Serializable

class StationFurnitureId(
    private val country: Short,
    private val agency: Short,
    private val district: Short
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationFurnitureId) return false

        if (country != other.country) return false
        if (agency != other.agency) return false
        if (district != other.district) return false

        return true
    }

    /**
     * Short.hashCode is the numeric value. So codes 1, 2, 3 hash to (1*31 + 2)*31 + 3 = 1026,
     * while 3, 2, 1 give 2946.
     */
    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + agency.hashCode()
        result = 31 * result + district.hashCode()
        return result
    }

    override fun toString(): String {
        return "StationFurnitureId(country=$country, agency=$agency, district=$district)"
    }

}
