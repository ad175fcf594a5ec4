package com.telmerio.cyclocity.vls.core.domain.model.opendata

import java.io.Serializable

/**
 * What a set of stands holds: free stands and bikes by type. cargoBikes is a var so that the
 * count of free cargo bikes can be set after the feed is read.
 */
data class OpenDataStationAvailability(
    val stands: Int,
    val bikes: Int,
    val mechanicalBikes: Int,
    val electricalBikes: Int,
    val electricalInternalBatteryBikes: Int,
    val electricalRemovableBatteryBikes: Int,
    var cargoBikes: Int
) : Serializable {

    /** All docks: those that hold a bike and the free ones, unless storage gave the count. */
    var docks: Int = bikes + stands
        private set

    /** The free docks, as storage names the free stands. */
    val docksAvailable: Int
        get() = stands

    /** Built from storage, which keeps the free stands as docksAvailable and no cargo count. */
    constructor(
        bikes: Int,
        mechanicalBikes: Int,
        electricalBikes: Int,
        electricalInternalBatteryBikes: Int,
        electricalRemovableBatteryBikes: Int,
        docks: Int,
        docksAvailable: Int,
        cargoBikes: Int = 0
    ) : this(docksAvailable, bikes, mechanicalBikes, electricalBikes, electricalInternalBatteryBikes, electricalRemovableBatteryBikes, cargoBikes) {
        this.docks = docks
    }
}
