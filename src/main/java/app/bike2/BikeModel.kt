/*
 * Describes one bike model under a contract code, with its price, availability start, supply and
 * optional availability estimation.
 */
package app.bike2

import java.util.Date

data class BikeModel(
    val id: Long,
    val contractCode: String,
    val name: String,
    val description: String?,
    val characteristics: String,
    val price: Double,
    val availabilityStart: Date,
    val supply: Int,
    val availabilityEstimation: String?
)
