/*
 * Describes one park as an immutable, Serializable data class with nested enums for access type,
 * locker type and status. id, name, number, the four Boolean flags and availability are required;
 * every other field may be null.
 */
package com.telmerio.cyclocity.vls.domain.model.park

import com.telmerio.cyclocity.vls.core.domain.model.Availability
import com.telmerio.cyclocity.vls.core.domain.model.map.Location
import java.io.Serializable
import java.util.UUID

data class Park(
        val id:             UUID,
        val name:           String,
        val number:         Int,
        val address:        String?,
        val zipCode:        String?,
        val city:           String?,
        val location:       Location?,
        val accessType:     AccessType?,
        val lockerType:     LockerType?,
        val status:         Status?,
        val hasElectricSupport: Boolean,
        val hasSurveillance:Boolean,
        val isFree:         Boolean,
        val openingHours:   String?,
        val comments:       String?,
        val hasControlledOpening:Boolean,
        val availability:   Availability,
        val managerName:    String?
) : Serializable {

    enum class AccessType {
        FREE_ACCESS,
        SECURED
    }

    enum class LockerType {
        SINGLE,
        COLLECTIVE
    }

    /**
     * A park's status field is nullable, so any code that branches over these three values must
     * also handle null.
     */
    enum class Status {
        OPEN,
        CLOSED,
        INACTIVE
    }
}
