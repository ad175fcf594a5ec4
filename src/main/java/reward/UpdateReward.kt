/*
 * Carries an optional autoSpend flag, which defaults to null so an instance can be built without
 * choosing a value.
 */
package reward

data class UpdateReward(val autoSpend: Boolean? = null)
