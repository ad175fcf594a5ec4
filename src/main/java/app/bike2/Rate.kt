/*
 * Links a bike id to a contract, with a recommended flag and an optional code.
 */
package app.bike2

data class Rate(
    val bikeId: Int,
    val recommended: Boolean,
    val contract: String,
    val cdrCode: String?
) {
    val isRecommended: Boolean
        get() = recommended
}
