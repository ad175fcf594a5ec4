package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.opendata

/**
 * cargoBikes is a var: OpenDataRepositoryImpl overwrites it with the count of free cargo bikes.
 */
data class OpenDataStationAvailability(
    val stands: Int,
    val bikes: Int,
    val mechanicalBikes: Int,
    val electricalBikes: Int,
    val electricalInternalBatteryBikes: Int,
    val electricalRemovableBatteryBikes: Int,
    var cargoBikes: Int
)
