/*
 * Exposes a JsonCodecHolder's internal state as the internalJson extension property.
 */
package app.json.codec

val JsonCodecHolder.internalJson get() = internalState()
