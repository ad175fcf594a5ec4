package com.telmerio.vls.app.trips.details

/**
 * value is mutable and null by default. A null value hides its row in TripDetailsInfosAdapter.
 */
class TripInfoItem(
    val id: Long,
    val iconResId: Int,
    val titleResId: Int,
    // Whether the info icon is shown on the item
    val infoShown: Boolean? = false,
    var value: String? = null
) {
    companion object
}
